package de.renvenex.tikfinity;

import java.util.Arrays;

import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class CommandExecutor {

    public void execute(String command) {
        if (command.trim().isEmpty()) {
            return;
        }
        try {
            MinecraftServer server = class_310.method_1551().method_1576();
            if (server == null) {
                return;
            }
            String[] playerNames = server.method_3760().method_14580();
            if (playerNames.length <= 0) {
                return;
            }
            String firstPlayer = playerNames[0];
            class_3222 player = server.method_3760().method_14566(firstPlayer);
            if (player == null) {
                return;
            }
            class_2170 commandManager = server.method_3734();
            if (commandManager != null) {
                String[] commands = Arrays.stream(
                        command.split("\n")).map(String::trim)
                        .map(str -> str.startsWith("/") ? str : "/" + str)
                        .toArray(String[]::new);
                for (String cmd : commands) {
                    commandManager.method_44252(player.method_5671(), cmd.trim());
                }
            }
        } catch (NullPointerException ignored) {
            // Commands are silently skipped when the server or player is unavailable
        }
    }
}
