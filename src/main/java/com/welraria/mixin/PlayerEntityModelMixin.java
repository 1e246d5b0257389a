/*
 * Sets the three scale fields of the player model's head part around setAngles from the shared
 * welraRiaMod values. When enabled, the first and third fields get HEAD_WIDTH and the second gets
 * HEAD_HEIGHT, both before and after the method body. When disabled, the start of setAngles resets
 * all three to 1.0 so a scale applied earlier does not remain.
 */
package com.welraria.mixin;

import com.welraria.welraRiaMod;

import net.minecraft.class_10034;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
public abstract class PlayerEntityModelMixin {

    /**
     * Mixin generates this getter for the target's "head" field; the name must match that field.
     */
    @Accessor("head")
    public abstract class_630 getHead();

    @Inject(method = "setAngles", at = @At("HEAD"))
    private void onSetAngles(class_10034 state, CallbackInfo ci) {
        if (welraRiaMod.enabled) {
            class_630 head = getHead();
            head.field_37938 = welraRiaMod.HEAD_WIDTH;
            head.field_37939 = welraRiaMod.HEAD_HEIGHT;
            head.field_37940 = welraRiaMod.HEAD_WIDTH;
        } else {
            class_630 head = getHead();
            head.field_37938 = 1.0f;
            head.field_37939 = 1.0f;
            head.field_37940 = 1.0f;
        }
    }
    
    /**
     * Rewrites the same values after setAngles finishes, so anything the method body assigns to
     * these fields is replaced while enabled.
     */
    @Inject(method = "setAngles", at = @At("TAIL"))
    private void onSetAnglesTail(class_10034 state, CallbackInfo ci) {
        if (welraRiaMod.enabled) {
            class_630 head = getHead();
            head.field_37938 = welraRiaMod.HEAD_WIDTH;
            head.field_37939 = welraRiaMod.HEAD_HEIGHT;
            head.field_37940 = welraRiaMod.HEAD_WIDTH;
        }
    }
}
