// Stand-in for Brigadier's ImmutableStringReader: a command and how far it was read.
package com.mojang.brigadier;

public record ImmutableStringReader(String getString, int getCursor) {
    public boolean canRead() {
        return getCursor < getString.length();
    }
}
