// Stand-in for Brigadier's argument builders and command nodes. The type parses one word or throws
// IllegalArgumentException; a literal has none.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.*;
import java.util.function.*;

public record ArgumentBuilder<S>(String name, Function<String, ?> type, List<ArgumentBuilder<S>> children,
        SuggestionProvider<S> suggestions, ToIntFunction<CommandContext<S>> command) {
    public ArgumentBuilder(String name, Function<String, ?> type) {
        this(name, type, new ArrayList<>(), null, null);
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    /**
     * Returns a new record sharing children; Brigadier's builders set the field on themselves and
     * return this.
     */
    public ArgumentBuilder<S> suggests(SuggestionProvider<S> provider) {
        return new ArgumentBuilder<>(name, type, children, provider, command);
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        return new ArgumentBuilder<>(name, type, children, suggestions, command);
    }
}
