// Stand-in for Minecraft 1.12.2's GuiNewChat: its lines with their ids, newest first.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

public class GuiNewChat {

    public static final class ChatLine {
        public final ITextComponent component;
        public final int id;

        ChatLine(ITextComponent component, int id) {
            this.component = component;
            this.id = id;
        }
    }

    public final List<ChatLine> lines = new ArrayList<>();

    /** printChatMessageWithOptionalDeletion: a line with the same non-zero id is replaced */
    public void func_146234_a(ITextComponent component, int id) {
        if (id != 0) lines.removeIf(line -> line.id == id);
        lines.add(0, new ChatLine(component, id));
    }
}
