// Stand-in for Brigadier's CommandDispatcher. An IllegalArgumentException is the parser's error.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.HashMap;
import java.util.List;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>(null, null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        ArgumentBuilder<S> node = root;
        for (String word : input.split(" ")) {
            node = next(node, word, context);
        }
        if (node.command() == null) {
            throw new IllegalArgumentException("Incomplete command: " + input);
        }
        return node.command().applyAsInt(context);
    }

    // What the providers offer for the last word, the one being typed.
    public List<String> getCompletionSuggestions(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        // Raw text is split here; Brigadier's version takes ParseResults and answers with a future
        // of Suggestions.
        String[] words = input.split(" ", -1);
        ArgumentBuilder<S> node = root;
        for (int i = 0; i < words.length - 1; i++) {
            node = next(node, words[i], context);
        }
        SuggestionsBuilder builder = new SuggestionsBuilder();
        // Literals here offer nothing, whereas Brigadier's literal nodes suggest their name when
        // it starts with the typed word.
        for (ArgumentBuilder<S> child : node.children()) {
            if (child.suggestions() != null) {
                child.suggestions().getSuggestions(context, builder);
            }
        }
        return builder.suggestions;
    }

    // A literal child of that name takes the word, else the first argument child that parses it.
    private ArgumentBuilder<S> next(ArgumentBuilder<S> node, String word, CommandContext<S> context) {
        IllegalArgumentException error = new IllegalArgumentException("Unknown command at '" + word + "'");
        for (ArgumentBuilder<S> child : node.children()) {
            if (child.type() == null) {
                if (child.name().equals(word)) {
                    return child;
                }
                continue;
            }
            try {
                context.arguments().put(child.name(), child.type().apply(word));
                return child;
            } catch (IllegalArgumentException e) {
                error = e;
            }
        }
        throw error;
    }
}
