// Stand-in for Minecraft's singleplayer server.
package net.minecraft;

public class class_1132 extends net.minecraft.server.MinecraftServer {
    public class_1132(String... players) {
        super(players);
    }
}
