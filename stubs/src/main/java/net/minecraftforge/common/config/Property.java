// Stand-in for Forge 1.12.2's config Property: a typed value kept as text, with its comment.
package net.minecraftforge.common.config;

public class Property {

    final char type;
    String value;
    String comment;
    /** The default that the last Configuration.get gave, answered when the value does not read. */
    String defaultValue;

    Property(char type, String value, String comment) {
        this.type = type;
        this.value = value;
        this.comment = comment;
    }

    /** The value, or the default when it does not read as a boolean. */
    public boolean getBoolean() {
        String text = value.trim();
        return text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false") ? Boolean.parseBoolean(text) : Boolean.parseBoolean(defaultValue);
    }

    /** The value, or the default when it does not read as an int. */
    public int getInt() {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return Integer.parseInt(defaultValue);
        }
    }

    /** The value, or the default when it does not read as a double. */
    public double getDouble() {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.parseDouble(defaultValue);
        }
    }

    public String getString() {
        return value;
    }
}
