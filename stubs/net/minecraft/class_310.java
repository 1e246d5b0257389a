// Stand-in for Minecraft's client: lines on standard input stand for chat, keys and frames.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;

import java.util.*;

import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.joml.Matrix4f;

public class class_310 implements Runnable {
    public static final List<class_304> KEYS = new ArrayList<>();

    @Override
    public void run() {
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.forEach(handler -> handler.register(dispatcher, null));
        FabricClientCommandSource source = text -> System.out.println("[" + text.style().color().name() + "] " + text.text());
        class_761 worldRenderer = new class_761();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            try {
                if (line.startsWith("/")) {
                    dispatcher.execute(line.substring(1), source);
                } else if (line.startsWith("tab /")) {
                    System.out.println("suggestions: " + String.join(", ", dispatcher.getCompletionSuggestions(line.substring(5), source)));
                } else if (line.equals("render")) {
                    worldRenderer.render(null, null, true, null, null, new Matrix4f(), new Matrix4f());
                } else if (line.length() == 1) {
                    // A letter's GLFW key code is the upper-case letter.
                    KEYS.stream().filter(key -> key.code == line.toUpperCase().charAt(0)).forEach(key -> key.timesPressed++);
                    // Here tick handlers run only after a key line, so a press is handled at once;
                    // the game ticks twenty times a second whatever the input.
                    ClientTickEvents.END_CLIENT_TICK.forEach(handler -> handler.onEndTick(this));
                }
            } catch (IllegalArgumentException e) {
                System.out.println("[red] " + e.getMessage());
            }
        }
    }
}
