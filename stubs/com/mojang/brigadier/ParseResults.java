// Stand-in for Brigadier's ParseResults.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

/**
 * Keys exceptions by command name; Brigadier keys them by command node and also keeps a context.
 */
public record ParseResults<S>(ImmutableStringReader getReader, Map<String, CommandSyntaxException> getExceptions) {
}
