/*
 * Runs newline-separated command text as the first listed online player, through the server's
 * command manager. execute and rodarAgora both work on the calling thread. executar schedules
 * rodarAgora on the server with server.execute, waits up to 30 seconds for the reply through a
 * CompletableFuture, and logs it. rodarAgora checks each line with erroDeEscrita before running
 * it. Replies are plain status strings: OK with comma-separated return codes, ERRO with a message,
 * SEM_MUNDO, SEM_JOGADOR or TEMPO.
 */
package de.renvenex.tikfinity;

import com.mojang.brigadier.ImmutableStringReader;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1132;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class CommandExecutor {
    public static final String VERSAO = "tfpatch2";

    /**
     * Runs every line without any parse check and returns nothing. A missing server, an empty
     * player list or a null command manager ends it quietly, as does a NullPointerException.
     */
    public void execute(String command) {
        if (command.trim().isEmpty()) {
            return;
        }
        try {
            MinecraftServer server = class_310.method_1551().method_1576();
            if (server == null) {
                return;
            }
            // Every command runs with the source of the player whose name comes first in this
            // list.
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

    public void executeNow(String command) {
        rodarAgora(command);
    }

    /**
     * Each trimmed line loses one leading slash, and empty lines are skipped. For example, "/say
     * hi\n\nsay yo" gives two commands and a reply such as "OK 1,1". Text that is only whitespace
     * returns "OK" at once.
     */
    public String rodarAgora(String command) {
        if (command.trim().isEmpty()) return "OK";
        class_1132 server = class_310.method_1551().method_1576();
        if (server == null) return "SEM_MUNDO";
        String[] nomes = server.method_3760().method_14580();
        if (nomes == null || nomes.length == 0) return "SEM_JOGADOR";
        class_3222 player = server.method_3760().method_14566(nomes[0]);
        if (player == null) return "SEM_JOGADOR";
        class_2170 gerenciador = server.method_3734();
        if (gerenciador == null) return "SEM_MUNDO";
        StringBuilder codigos = new StringBuilder();
        for (String linha : command.split("\n")) {
            String cmd = linha.trim();
            if (cmd.startsWith("/")) cmd = cmd.substring(1);
            if (cmd.isEmpty()) continue;
            // A source is taken for each line, and the parse check and the run both use that same
            // source.
            class_2168 fonte = player.method_5671();

            // A line that fails to parse stops the loop before it runs. Lines before it have
            // already executed, and their codes are left out of the ERRO reply.
            String avisoDeErro = erroDeEscrita(gerenciador, fonte, cmd);
            if (avisoDeErro != null) {
                return "ERRO " + avisoDeErro;
            }

            // The parse check gets the text without a slash, while the run gets it with one added
            // back.
            int codigo = gerenciador.method_44252(fonte, "/" + cmd);

            if (codigos.length() > 0) codigos.append(',');
            codigos.append(codigo);
        }
        return "OK " + codigos;
    }

    // Returns a description of why the command does not parse completely, or null if it parses.
    private static String erroDeEscrita(class_2170 gerenciador, class_2168 fonte, String texto) {
        // A parse counts as complete when the reader has nothing left to read. Otherwise the
        // message of the first recorded syntax exception is preferred. Failing that, up to 25
        // characters before the cursor are shown: input "tp @p xyz" stopped at cursor 6 gives
        // "...tp @p <--[AQUI]".
        try {
            ParseResults<class_2168> parsed = gerenciador.method_9235().parse(texto, fonte);
            ImmutableStringReader entrada = parsed.getReader();
            if (!entrada.canRead()) {
                return null;
            }
            if (parsed.getExceptions() != null && !parsed.getExceptions().isEmpty()) {
                CommandSyntaxException ex = parsed.getExceptions().values().iterator().next();
                String msg = ex.getMessage();
                if (msg != null && !msg.isEmpty()) return msg;
            }
            String digitado = entrada.getString();
            // The cursor is clamped to the string's bounds so the substring below cannot throw.
            int pos = Math.max(0, Math.min(digitado.length(), entrada.getCursor()));
            String contexto = digitado.substring(Math.max(0, pos - 25), pos);
            return "comando desconhecido ou incompleto: ..." + contexto + "<--[AQUI]";
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Blocks the caller, such as the HTTP handler, for up to 30 seconds. A timeout, interruption
     * or failed get gives "TEMPO", yet the scheduled task may still run later.
     */
    public String executar(String texto) {
        if (texto.trim().isEmpty()) return "OK";
        class_1132 server = class_310.method_1551().method_1576();
        if (server == null) return "SEM_MUNDO";
        CompletableFuture<String> resposta = new CompletableFuture<>();
        server.execute(() -> rodarEResponder(this, texto, resposta));
        String resultado;
        try {
            resultado = resposta.get(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            resultado = "TEMPO";
        }
        try {
            // The logged command is cut to its first 200 characters. A logging failure is
            // swallowed so it cannot change the reply.
            TikfinityMod.LOGGER.info("[SDC] " + resultado + " <- "
                    + (texto.length() > 200 ? texto.substring(0, 200) : texto));
        } catch (Throwable ignored) {}
        return resultado;
    }

    /**
     * Catching every Throwable guarantees that the future is completed, so executar is not left
     * waiting out the full timeout when a command throws.
     */
    private static void rodarEResponder(CommandExecutor exec, String texto, CompletableFuture<String> resposta) {
        String r;
        try {
            r = exec.rodarAgora(texto);
        } catch (Throwable e) {
            r = "ERRO " + e;
        }
        resposta.complete(r);
    }

    private static void runWithoutResult(CommandExecutor exec, String texto, CompletableFuture<Object> done) {
        rodarEResponder(exec, texto, new CompletableFuture<>());
        done.complete(null);
    }
}
