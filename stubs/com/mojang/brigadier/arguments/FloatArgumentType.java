// Stand-in for Brigadier's FloatArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.function.Function;

public class FloatArgumentType {
    // Plain decimals only, as Brigadier reads them: no NaN, Infinity or exponents.
    public static Function<String, Float> floatArg(float min, float max) {
        return word -> {
            float value = word.matches("-?(\\d+\\.?\\d*|\\.\\d+)") ? Float.parseFloat(word) : Float.NaN;
            if (!(value >= min && value <= max)) {
                throw new IllegalArgumentException("Expected a float from " + min + " to " + max + ", found '" + word + "'");
            }
            return value;
        };
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return (Float) context.arguments().get(name);
    }
}
