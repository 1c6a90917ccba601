/*
 * Immutable holder of four pixel insets, one per side, set once by the constructor and read
 * through public final fields.
 */
package app.message.layout;

/** Space kept free on each side (pixels), e.g. under a notch or display cutout. */
public class Margin {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Margin(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
