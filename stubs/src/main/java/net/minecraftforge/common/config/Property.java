// Stand-in for Forge 1.12.2's config Property: a typed value kept as text, with its comment.
package net.minecraftforge.common.config;

public class Property {

    final char type;
    String value;
    String comment;

    Property(char type, String value, String comment) {
        this.type = type;
        this.value = value;
        this.comment = comment;
    }

    /** The value, or false when it does not read as a boolean. */
    public boolean getBoolean() {
        return Boolean.parseBoolean(value.trim());
    }

    /** The value, or 0 when it does not read as an int. */
    public int getInt() {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The value, or 0 when it does not read as a double. */
    public double getDouble() {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getString() {
        return value;
    }
}
