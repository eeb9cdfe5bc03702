// Stand-in for Minecraft's server player.
package net.minecraft;

public record class_3222(String name) {
    public class_2168 method_5671() {
        return new class_2168(this);
    }
}
