// Stand-in for Minecraft's client: holds the open world's server.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public volatile class_1132 server;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1132 method_1576() {
        return server;
    }
}
