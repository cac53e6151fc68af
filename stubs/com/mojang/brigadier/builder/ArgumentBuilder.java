// Stand-in for Brigadier's ArgumentBuilder: a node of the command tree, with its children and command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Children, command and requirement are kept on the builder, which also matches words itself
 * through child and accepts; in Brigadier, built command nodes and the dispatcher do this
 * matching.
 */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public Command<S> getCommand() {
        return command;
    }

    /** The child that takes this word, storing any parsed value in arguments; null when none does. */
    public ArgumentBuilder<S, ?> child(String word, Map<String, Object> arguments) throws CommandSyntaxException {
        // Only the last parse failure is kept, and it is thrown only when no child accepts the
        // word.
        CommandSyntaxException refused = null;
        for (ArgumentBuilder<S, ?> child : children) {
            try {
                if (child.accepts(word, arguments)) return child;
            } catch (CommandSyntaxException e) {
                refused = e;
            }
        }
        if (refused != null) throw refused;
        return null;
    }

    protected abstract boolean accepts(String word, Map<String, Object> arguments) throws CommandSyntaxException;

    @SuppressWarnings("unchecked")
    private T getThis() {
        return (T) this;
    }
}
