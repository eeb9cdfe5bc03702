// Stand-in for Brigadier's CommandDispatcher, with the say and give commands.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

/**
 * Knows only fixed say and give patterns; Brigadier's dispatcher starts empty and parses
 * registered commands.
 */
public class CommandDispatcher<S> {
    private static final Map<String, String> ARGUMENTS = Map.of("say", ".+", "give", "\\S+ \\S+ [1-9]\\d{0,8}");

    public ParseResults<S> parse(String command, S source) {
        String name = command.split(" ", 2)[0];
        String arguments = ARGUMENTS.get(name);
        if (arguments == null) return new ParseResults<>(new ImmutableStringReader(command, 0), Map.of());
        String rest = command.substring(name.length()).trim();
        if (rest.matches(arguments)) return new ParseResults<>(new ImmutableStringReader(command, command.length()), Map.of());
        return new ParseResults<>(new ImmutableStringReader(command, name.length()),
                Map.of(name, new CommandSyntaxException("Incorrect argument for command")));
    }
}
