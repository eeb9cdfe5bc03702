// Stand-in for Minecraft's player list.
package net.minecraft;

import java.util.List;

public class class_3324 {
    private final List<String> names;

    public class_3324(String... names) {
        this.names = List.of(names);
    }

    public String[] method_14580() {
        return names.toArray(new String[0]);
    }

    public class_3222 method_14566(String name) {
        // Matches case-sensitively, unlike Minecraft's case-insensitive lookup.
        return names.contains(name) ? new class_3222(name) : null;
    }
}
