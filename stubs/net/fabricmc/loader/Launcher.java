// Stand-in for Fabric Loader and the game: starts the mods, then opens a singleplayer world.
package net.fabricmc.loader;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1132;
import net.minecraft.class_310;

public class Launcher {
    /**
     * Starts main entrypoints of one fabric.mod.json only, unlike Fabric Loader, which gathers
     * them from every mod.
     */
    public static void main(String[] args) throws Exception {
        for (var entrypoint : new JsonParser().parse(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        String player = args.length > 0 ? args[0] : "Player";
        class_310.method_1551().server = new class_1132(player);
        System.out.println("World open, player " + player);
        Thread.currentThread().join();
    }
}
