/*
 * On mod start, registers the TOML-backed config, reads the port and opens an HTTP server on
 * localhost at that port. Its single route reads a form-encoded body, takes the command field,
 * runs it through CommandExecutor.executar and writes the status string back.
 */
package de.renvenex.tikfinity;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TikfinityMod implements ModInitializer {
	public static final String MOD_ID = "tikfinity";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		AutoConfig.register(ModConfig.class, Toml4jConfigSerializer::new);
		int port = AutoConfig.getConfigHolder(ModConfig.class).getConfig().port;
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
			server.createContext("/v1/server/exec", exchange -> {
				String command = "";
				// The body is split on & and each command= value is URL-decoded, so the last one
				// wins. With no such field the command stays empty and the reply is "OK".
				for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
					if (field.startsWith("command=")) command = URLDecoder.decode(field.substring(8), StandardCharsets.UTF_8);
				}
				byte[] answer = new CommandExecutor().executar(command).getBytes(StandardCharsets.UTF_8);
				// The status is 200 even for ERRO or TEMPO replies. The length is taken from the
				// encoded bytes, not the string.
				exchange.sendResponseHeaders(200, answer.length);
				exchange.getResponseBody().write(answer);
				exchange.close();
			});
			// With no executor set, requests are handled one at a time, so a slow command delays
			// later requests.
			server.start();
		} catch (IOException e) {
			// A bind failure is only logged, and the mod goes on without the endpoint.
			LOGGER.error("Cannot listen on port " + port, e);
		}
	}
}
