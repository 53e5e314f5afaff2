/*
 * Builds dot-joined identifier and translation keys from a modId and key parts, and strips
 * two-character § style codes from text.
 */
package ru.ixvolor.starngelib.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Matches § plus any one following character, so "§cRed" becomes "Red". A lone § at the end
     * stays, because "." needs a character after it.
     */
    private static final Pattern pattern = Pattern.compile("§.");

    public static String removeStyles(String input) {
        Matcher matcher = pattern.matcher(input);
        return matcher.replaceAll("");
    }

    public static String IdWithKey(String modId, String key) {
        return modId + "." + key;
    }

    /**
     * Each key gets a leading dot, so ("mod", "a", "b") gives "mod.a.b", and with no keys only the
     * modId is returned.
     */
    public static String IdWithKeys(String modId, String... keys) {
        StringBuilder tempKey = new StringBuilder(modId);
        for (String key: keys) {
            tempKey.append(".").append(key);
        }
        return tempKey.toString();
    }

    public static String joinKeys(String... keys) {
        // No keys give "", and a single key is returned unchanged with no dot added.
        if (keys.length == 0) return "";
        if (keys.length == 1) return keys[0];

        StringBuilder tempKey = new StringBuilder(keys[0]);

        for (int i = 1; i < keys.length; i++) {
            tempKey.append(".").append(keys[i]);
        }
        return tempKey.toString();
    }



    public static String keyForItem(String modId, String key) {
        // For example ("mod", "gear") gives "item.mod.gear". keyForBlock builds keys the same way
        // with "tile.".
        return "item." + IdWithKey(modId, key);
    }

    public static String keyForBlock(String modId, String key) {
        return "tile." + IdWithKey(modId, key);
    }
}
