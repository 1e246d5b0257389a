/*
 * Applies the same head scaling to the renderer's model during setupTransforms, and lifts the name
 * tag while the mod is enabled. At the start of setupTransforms the head fields get the scale only
 * when enabled. At the end they get the scale or are reset to 1.0, so a disabled state ends with
 * an unscaled head. The label hooks push a matrix-stack entry before renderLabelIfPresent and pop
 * it on return.
 */
package com.welraria.mixin;

import com.welraria.welraRiaMod;

import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_2561;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_591;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1007.class)
public class PlayerEntityRendererMixin {

    @Inject(method = "setupTransforms", at = @At("TAIL"))
    private void onSetupTransforms(class_10055 state, class_4587 matrices, float animationProgress, float bodyYaw, CallbackInfo ci) {
        // method_4038 returns the renderer's model; field_3398 on it is the head part whose scale
        // fields are set, in the same order as the model mixin: width, height, width.
        class_591 model = ((class_1007)(Object)this).method_4038();
        if (welraRiaMod.enabled) {
            model.field_3398.field_37938 = welraRiaMod.HEAD_WIDTH;
            model.field_3398.field_37939 = welraRiaMod.HEAD_HEIGHT;
            model.field_3398.field_37940 = welraRiaMod.HEAD_WIDTH;
        } else {
            model.field_3398.field_37938 = 1.0f;
            model.field_3398.field_37939 = 1.0f;
            model.field_3398.field_37940 = 1.0f;
        }
    }
    
    @Inject(method = "setupTransforms", at = @At("HEAD"))
    private void onSetupTransformsHead(class_10055 state, class_4587 matrices, float animationProgress, float bodyYaw, CallbackInfo ci) {
        class_591 model = ((class_1007)(Object)this).method_4038();
        // Unlike the tail hook, this one has no reset branch, so when disabled the values stay
        // whatever they were until the tail hook runs.
        if (welraRiaMod.enabled) {
            model.field_3398.field_37938 = welraRiaMod.HEAD_WIDTH;
            model.field_3398.field_37939 = welraRiaMod.HEAD_HEIGHT;
            model.field_3398.field_37940 = welraRiaMod.HEAD_WIDTH;
        }
    }
    
    // Lift the name tag with the head size; the matching pop happens on return
    @Inject(method = "renderLabelIfPresent", at = @At("HEAD"))
    private void onRenderLabel(class_10055 state, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        // The push here and the pop at return both test enabled, so they pair up only if the flag
        // has the same value at both points.
        if (welraRiaMod.enabled) {
            matrices.method_22903();
            // The offset uses HEAD_SCALE rather than HEAD_HEIGHT, so at the default 1.8 the label
            // moves 0.3 × 1.8 = 0.54 along the second axis, whatever width or height were set
            // separately.
            matrices.method_22904(0, 0.3 * welraRiaMod.HEAD_SCALE, 0);
        }
    }
    
    @Inject(method = "renderLabelIfPresent", at = @At("RETURN"))
    private void onRenderLabelEnd(class_10055 state, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        if (welraRiaMod.enabled) {
            matrices.method_22909();
        }
    }
}
