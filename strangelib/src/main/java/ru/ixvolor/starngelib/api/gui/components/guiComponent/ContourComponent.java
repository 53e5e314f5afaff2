package ru.ixvolor.starngelib.api.gui.components.guiComponent;

/**
 * The area of a gui component that reacts to the mouse.
 */
public abstract class ContourComponent {

    public abstract boolean isBound(int mouseX, int mouseY);

    /**
     * A rectangle from (x, y), its first pixel, to (x + width, y + height), its first pixel
     * outside.
     */
    public static class Square extends ContourComponent {
        protected final int x, y, height, width;

        public Square(int x, int y, int height, int width) {
            this.x = x;
            this.y = y;
            this.height = height;
            this.width = width;
        }

        @Override
        public boolean isBound(int mouseX, int mouseY) {
            return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        }
    }
}
