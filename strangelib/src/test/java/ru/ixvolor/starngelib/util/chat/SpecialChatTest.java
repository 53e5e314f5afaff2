/*
 * Checks SpecialChat lines in the client chat GUI. A send with no id replaces its previous line,
 * sends with an id replace the line with that id, and players in a World(false) add nothing. The
 * chat list is shared game state, so it is saved and emptied before the test and restored in
 * finally.
 */
package ru.ixvolor.starngelib.util.chat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiNewChat.ChatLine;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class SpecialChatTest {

    static final String KEY = "strangelib.gui.tip.upgrade";

    @Test
    void linesAreReplacedByIdAndServerSendsNothing() {
        List<ChatLine> lines = Minecraft.func_71410_x().field_71456_v.func_146158_b().lines;
        List<ChatLine> saved = new ArrayList<>(lines);
        lines.clear();
        try {
            EntityPlayer player = new EntityPlayer(new World(true));
            // Two sends without an id leave one line holding the latest text.
            SpecialChat.sendChat(player, KEY, "Speed", 1);
            SpecialChat.sendChat(player, KEY, "Speed", 2);
            assertEquals(1, lines.size());
            assertEquals("Speed (up to 2)", lines.get(0).component.func_150260_c());
            SpecialChat.sendChat(7, player, KEY, "Boost", 3);
            SpecialChat.sendChat(8, player, KEY, "Boost", 4);
            SpecialChat.sendChat(7, player, KEY, "Boost", 5);
            // Ids 7 and 8 add one line each, and the second send with id 7 replaces its line and
            // puts it first, so the newest line is at index 0.
            assertEquals(3, lines.size());
            assertEquals("Boost (up to 5)", lines.get(0).component.func_150260_c());
            assertEquals("Speed (up to 2)", lines.get(2).component.func_150260_c());

            // Players in a World(false) add no line, with or without an id.
            SpecialChat.sendChat(new EntityPlayer(new World(false)), KEY, "X", 9);
            SpecialChat.sendChat(9, new EntityPlayer(new World(false)), KEY, "X", 9);
            assertEquals(3, lines.size());
        } finally {
            lines.clear();
            lines.addAll(saved);
        }
    }
}
