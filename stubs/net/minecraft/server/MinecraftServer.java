// Stand-in for Minecraft's server: players, commands, and a thread of its own.
package net.minecraft.server;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.minecraft.class_2170;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 players;
    private final class_2170 commands = new class_2170();
    private final Executor thread = Executors.newSingleThreadExecutor(task -> new Thread(task, "Server thread"));

    public MinecraftServer(String... players) {
        this.players = new class_3324(players);
    }

    public class_3324 method_3760() {
        return players;
    }

    public class_2170 method_3734() {
        return commands;
    }

    /**
     * Queues on a plain executor; Minecraft's server runs queued tasks between its ticks.
     */
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
