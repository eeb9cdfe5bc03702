// Stand-in for Brigadier's CommandDispatcher, with the say and give commands.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

public class CommandDispatcher<S> {
    private static final Map<String, String> ARGUMENTS = Map.of("say", ".+", "give", "\\S+ \\S+ [1-9]\\d{0,8}");

    public ParseResults<S> parse(String command, S source) {
        String name = command.split(" ", 2)[0];
        String arguments = ARGUMENTS.get(name);
        boolean fits = arguments != null && command.substring(name.length()).trim().matches(arguments);
        return new ParseResults<>(new ImmutableStringReader(command, arguments == null ? 0 : fits ? command.length() : name.length()),
                arguments == null || fits ? Map.of() : Map.of(name, new CommandSyntaxException("Incorrect argument for command")));
    }
}
