/*
 * Adds extra item tooltip lines only while a GuiScreen static check passes, and otherwise adds one
 * translated prompt line. The two methods differ only in which check and which prompt key they
 * use.
 */
package ru.ixvolor.starngelib.util;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

public class TooltipUtil {

	/**
	 * Добавляет дополнительную информацию для итема
	 * @param tooltip листы итема
	 * @param newLines строчки для записи
	 */

	public static void shiftTooltip(List<String> tooltip, @Nullable ArrayList<String> newLines) {
		// Null or empty input leaves the tooltip untouched, so items without extra lines show no
		// prompt.
		if (newLines == null || newLines.isEmpty()) {
			return;
		}

		if (GuiScreen.func_146272_n()) {
			// A blank line separates the extra lines from the existing tooltip.
			tooltip.add("");
			tooltip.addAll(newLines);
		} else {
			tooltip.add(I18n.func_135052_a("strangelib.tip.press.shift"));
		}
	}

	public static void ctrlTooltip(List<String> tooltip, @Nullable ArrayList<String> newLines) {
		if (newLines == null || newLines.isEmpty()) {
			return;
		}

		if (GuiScreen.func_146271_m()) {
			tooltip.add("");
			tooltip.addAll(newLines);
		} else {
			tooltip.add(I18n.func_135052_a("strangelib.tip.press.ctrl"));
		}
	}
}
