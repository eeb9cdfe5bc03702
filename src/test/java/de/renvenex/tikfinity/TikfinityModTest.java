/*
 * Starts the mod once on port 45678 through a config file, then posts URL-encoded commands to its
 * HTTP endpoint and checks each reply. The tests share the client singleton's server field, so
 * each one sets it before sending.
 */
package de.renvenex.tikfinity;

import static org.junit.Assert.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1132;
import net.minecraft.class_310;
import org.junit.BeforeClass;
import org.junit.Test;

public class TikfinityModTest {
    @BeforeClass
    public static void start() throws Exception {
        Files.createDirectories(Path.of("config"));
        // Written before onInitialize so that the mod reads the port from it.
        Files.writeString(Path.of("config/tikfinity.toml"), "port = 45678");
        new TikfinityMod().onInitialize();
    }

    static String send(String encodedCommand) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:45678/v1/server/exec"))
                .POST(HttpRequest.BodyPublishers.ofString("command=" + encodedCommand)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    public void runsCommandsOnTheConfiguredPort() throws Exception {
        class_310.method_1551().server = new class_1132("Steve");
        // %0A separates two commands; the stub returns 1 for say and the count 5 for give, hence
        // OK 1,5.
        assertEquals("OK 1,5", send("say+hi%0A/give+@p+diamond+5"));
        org.junit.Assert.assertThrows(java.net.ConnectException.class, () -> new java.net.Socket("127.0.0.2", 45678));
    }

    @Test
    public void refusesWhatCannotRun() throws Exception {
        class_310.method_1551().server = new class_1132("Steve");
        assertEquals("ERRO comando desconhecido ou incompleto: ...<--[AQUI]", send("fly+away"));
        // The give pattern's last part must be digits, so lots fails and the stub's exception
        // message comes back.
        assertEquals("ERRO Incorrect argument for command", send("give+@p+diamond+lots"));
        class_310.method_1551().server = new class_1132();
        assertEquals("SEM_JOGADOR", send("say+hi"));
        class_310.method_1551().server = null;
        assertEquals("SEM_MUNDO", send("say+hi"));
    }
}
