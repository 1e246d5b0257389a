/*
 * Serves as the mod entry point and holds the shared static state that the command and mixins
 * read. Client startup loads the config, copies its values into the static fields, registers a
 * toggle key, a per-tick check of that key and the headsize command. Each key press flips enabled
 * and saves it, so the state survives restarts.
 */
package com.welraria;

import com.welraria.command.HeadSizeCommand;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class welraRiaMod implements ModInitializer, ClientModInitializer {
    public static final String MOD_ID = "bighead";
    
    /**
     * These 1.8 values apply only until onInitializeClient replaces them with the loaded config
     * values.
     */
    public static float HEAD_SCALE = 1.8f;
    public static float HEAD_WIDTH = 1.8f;
    public static float HEAD_HEIGHT = 1.8f;
    public static boolean enabled = true;

    private static class_304 toggleKey;

    /**
     * Does nothing; all setup happens in the client initializer.
     */
    @Override
    public void onInitialize() {
    }

    @Override
    public void onInitializeClient() {
    	// The config has to be loaded before its fields are copied below, or the copies would not
    	// reflect the saved file.
    	Config.load();
        HEAD_SCALE = Config.settings.headSize;
        HEAD_WIDTH = Config.settings.headWidth;
        HEAD_HEIGHT = Config.settings.headHeight;
        enabled = Config.settings.enabled;
    	
        // The binding defaults to the B key and is kept in a field so the tick handler can poll
        // it.
        toggleKey = KeyBindingHelper.registerKeyBinding(
            new class_304(
                "key.welraria.toggle", 
                class_3675.class_307.field_1668, 
                GLFW.GLFW_KEY_B, 
                "category.welraria.main"
            )
        );
        
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Checked once per client tick; each time method_1436 returns true, enabled flips and
            // is saved right away.
            if (toggleKey.method_1436()) {
                enabled = !enabled;
                Config.settings.enabled = enabled;
                Config.save();
            }
        });
        
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            HeadSizeCommand.register(dispatcher);
        });
    }
}
