/*
 * Adds a client-side "headsize" command that reads or changes the head scale values kept in static
 * fields of welraRiaMod and copies them into Config.settings. Run bare, it reports the current
 * size, width and height. Run with a type word and a float, it writes width, height or all three,
 * then calls Config.save and sends a styled feedback line. Two suggestion lambdas feed
 * tab-completion for the two arguments, and the mixins read the fields this command writes.
 */
package com.welraria.command;

import com.welraria.Config;
import com.welraria.welraRiaMod;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5251;

public class HeadSizeCommand {
    
    /**
     * Offers every tenth from 0.1 to 5.0, which is the same range the scale argument accepts, so
     * each suggestion parses; values typed between tenths, such as 1.25, are still accepted.
     */
    private static final SuggestionProvider<FabricClientCommandSource> SCALE_SUGGESTIONS = (context, builder) -> {
        builder.suggest("0.1");
        builder.suggest("0.2");
        builder.suggest("0.3");
        builder.suggest("0.4");
        builder.suggest("0.5");
        builder.suggest("0.6");
        builder.suggest("0.7");
        builder.suggest("0.8");
        builder.suggest("0.9");
        builder.suggest("1.0");
        builder.suggest("1.1");
        builder.suggest("1.2");
        builder.suggest("1.3");
        builder.suggest("1.4");
        builder.suggest("1.5");
        builder.suggest("1.6");
        builder.suggest("1.7");
        builder.suggest("1.8");
        builder.suggest("1.9");
        builder.suggest("2.0");
        builder.suggest("2.1");
        builder.suggest("2.2");
        builder.suggest("2.3");
        builder.suggest("2.4");
        builder.suggest("2.5");
        builder.suggest("2.6");
        builder.suggest("2.7");
        builder.suggest("2.8");
        builder.suggest("2.9");
        builder.suggest("3.0");
        builder.suggest("3.1");
        builder.suggest("3.2");
        builder.suggest("3.3");
        builder.suggest("3.4");
        builder.suggest("3.5");
        builder.suggest("3.6");
        builder.suggest("3.7");
        builder.suggest("3.8");
        builder.suggest("3.9");
        builder.suggest("4.0");
        builder.suggest("4.1");
        builder.suggest("4.2");
        builder.suggest("4.3");
        builder.suggest("4.4");
        builder.suggest("4.5");
        builder.suggest("4.6");
        builder.suggest("4.7");
        builder.suggest("4.8");
        builder.suggest("4.9");
        builder.suggest("5.0");
        return builder.buildFuture();
    };
    
    /**
     * These are only hints, because StringArgumentType.word() accepts any single word; a word
     * outside these three reaches the default branch below.
     */
    private static final SuggestionProvider<FabricClientCommandSource> TYPE_SUGGESTIONS = (context, builder) -> {
        builder.suggest("width");
        builder.suggest("height");
        builder.suggest("size");
        return builder.buildFuture();
    };

    /**
     * Builds two paths, "headsize" and "headsize <type> <scale>"; Brigadier rejects a scale
     * outside [0.1, 5.0] before the executor runs, so scale is always inside that range here.
     */
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(
            ClientCommandManager.literal("headsize")
                .then(ClientCommandManager.argument("type", StringArgumentType.word())
                    .suggests(TYPE_SUGGESTIONS)
                    .then(ClientCommandManager.argument("scale", FloatArgumentType.floatArg(0.1f, 5.0f))
                        .suggests(SCALE_SUGGESTIONS)
                        .executes(context -> {
                            String type = StringArgumentType.getString(context, "type");
                            float scale = FloatArgumentType.getFloat(context, "scale");
                            
                            String msg;
                            // Each branch writes the runtime field first and then the matching
                            // Config.settings field, so memory and the saved config stay equal.
                            switch (type) {
                                case "width" -> {
                                    welraRiaMod.HEAD_WIDTH = scale;
                                    Config.settings.headWidth = scale;
                                    // Size follows only when width and height end up exactly equal
                                    // under float ==; with height 2.0, setting width 2.0 makes
                                    // size 2.0, while setting width 1.5 leaves size at its old
                                    // value.
                                    if (welraRiaMod.HEAD_WIDTH == welraRiaMod.HEAD_HEIGHT) {
                                        welraRiaMod.HEAD_SCALE = scale;
                                        Config.settings.headSize = scale;
                                    }
                                    msg = "Head width set to: " + scale;
                                }
                                case "height" -> {
                                    welraRiaMod.HEAD_HEIGHT = scale;
                                    Config.settings.headHeight = scale;
                                    if (welraRiaMod.HEAD_WIDTH == welraRiaMod.HEAD_HEIGHT) {
                                        welraRiaMod.HEAD_SCALE = scale;
                                        Config.settings.headSize = scale;
                                    }
                                    msg = "Head height set to: " + scale;
                                }
                                // Setting size overwrites both width and height, so any earlier
                                // separate width or height is lost.
                                case "size" -> {
                                    welraRiaMod.HEAD_SCALE = scale;
                                    welraRiaMod.HEAD_WIDTH = scale;
                                    welraRiaMod.HEAD_HEIGHT = scale;
                                    Config.settings.headSize = scale;
                                    Config.settings.headWidth = scale;
                                    Config.settings.headHeight = scale;
                                    msg = "Head size set to: " + scale;
                                }
                                // No field changes here, but execution still reaches Config.save
                                // and sends the message, so the config is rewritten unchanged.
                                default -> {
                                    msg = "Unknown type: " + type;
                                }
                            }
                            
                            // Runs after every branch, including an unknown type.
                            Config.save();
                            
                            class_2561 message = class_2561.method_43470(msg)
                                .method_27694(style -> style.method_27703(class_5251.method_27718(class_124.field_1060)));
                            context.getSource().sendFeedback(message);
                            // Brigadier counts 1 as success even when the type was unknown.
                            return 1;
                        })))
                .executes(context -> {
                    // Reports the live welraRiaMod fields, not Config.settings; the two match only
                    // because every write in this class sets both.
                    class_2561 message = class_2561.method_43470("Current head size: " + welraRiaMod.HEAD_SCALE + ", width: " + welraRiaMod.HEAD_WIDTH + ", height: " + welraRiaMod.HEAD_HEIGHT)
                        .method_27694(style -> style.method_27703(class_5251.method_27718(class_124.field_1060)));
                    context.getSource().sendFeedback(message);
                    return 1;
                })
        );
    }
}
