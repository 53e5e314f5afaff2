package ru.ixvolor.starngelib.util.chat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * Данный класс используется для отсечения повторов в сообщениях в чате
 * и для возможности визуального обновления однотипных сообщений,
 * вместо создания множества строчек постоянно обновляя
 */

public class SpecialChat {

    /**
     * Every message sent without an explicit id uses this line id, so such messages share one chat
     * line instead of stacking.
     */
    private static final int BASE_LINE_ID = -357962104;

    /**
     * Отправить сообщение в чат <b>ТОЛЬКО НА СТОРОНЕ КЛИЕНТА</b> с базовым Id
     * @param player Игрк кому отправлить
     * @param key Ключ перевода
     * @param args аругменты для <b>{@code I18n.format()}</b>
     */
    public static void sendChat(EntityPlayer player, String key, Object ... args) {
        sendChat(player, new TextComponentTranslation(key, args), BASE_LINE_ID);
    }

    /**
     * Отправить сообщение в чат <b>ТОЛЬКО НА СТОРОНЕ КЛИЕНТА</b> с determinedLineID кому отправлить
     * @param id Id
     * @param player игрок
     * @param key ключь перевода
     * @param args аругменты для <b>{@code I18n.format()}</b>
     */
    public static void sendChat(int id, EntityPlayer player, String key, Object ... args) {
        // The id comes first; placed after the key, it would be taken as one of the varargs
        // translation args.
        sendChat(player, new TextComponentTranslation(key, args), id);
    }

    /**
     * Отправить сообщение в чат <b>ТОЛЬКО НА СТОРОНЕ КЛИЕНТА</b>
     * @param player кому отправлить
     * @param component компонент сообщения
     * @param id Id
     */
    private static void sendChat(EntityPlayer player, TextComponentTranslation component, int id) {
        // When this world check fails, the message is dropped silently. The chat GUI is only
        // reached when it passes.
        if (player.field_70170_p.field_72995_K) {
            GuiNewChat chatGUI = Minecraft.func_71410_x().field_71456_v.func_146158_b();
            chatGUI.func_146234_a(component, id);
        }
    }
}
