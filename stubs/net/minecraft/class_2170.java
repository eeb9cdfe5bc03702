// Stand-in for Minecraft's command manager: runs say and give.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    public int method_44252(class_2168 source, String command) {
        // Always drops the first character; Minecraft strips it only when it is a slash.
        String text = command.substring(1);
        var parsed = dispatcher.parse(text, source);
        if (parsed.getReader().getCursor() == 0 || !parsed.getExceptions().isEmpty()) {
            System.out.println("Unknown or incomplete command: " + text);
            return 0;
        }
        String[] words = text.split(" +");
        if (words[0].equals("say")) {
            System.out.println("[" + source.player().name() + "] " + text.substring(4));
            return 1;
        }
        System.out.println("Gave " + words[3] + " " + words[2] + " to " + words[1]);
        return Integer.parseInt(words[3]);
    }
}
