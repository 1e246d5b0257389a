/*
 * Hooks the start of the world render call with a handler that tests the enabled flag, but the
 * handler does nothing in either case, so the hook leaves rendering unchanged.
 */
package com.welraria.mixin;

import com.welraria.welraRiaMod;

import net.minecraft.class_4184;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_9779;
import net.minecraft.class_9922;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class WorldRendererMixin {
    
    /**
     * The handler's parameter list has to match the target render method's parameters for the
     * injection to apply.
     */
    @Inject(method = "render", at = @At("HEAD"))
    private void onRender(class_9922 allocator, class_9779 tickCounter, boolean renderLevel, 
                          class_4184 camera, class_757 gameRenderer, Matrix4f projectionMatrix, Matrix4f positionMatrix, CallbackInfo ci) {
    	if (welraRiaMod.enabled) {
        }
    }
}
