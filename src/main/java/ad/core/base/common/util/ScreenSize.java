/*
 * Holds an immutable width and height; getLoadLimit derives a card count from them, and
 * getHardLimit adds one.
 */
package ad.core.base.common.util;

/**
 * The screen's size in pixels and the number of feed ads loaded for it: as many full-width
 * 16:9 cards as fill the screen (at least one), and at most one more than that.
 */
public class ScreenSize {
    private final int width;
    private final int height;

    public ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getLoadLimit() {
        // For 1080×2340 the card height is 1080*9/16 = 607, so 2340/607 = 3 cards and a hard limit
        // of 4. A width of 1 or less gives a card height of 0, which yields 1 instead of dividing
        // by zero.
        int cardHeight = width * 9 / 16;
        return cardHeight <= 0 ? 1 : Math.max(1, height / cardHeight);
    }

    public int getHardLimit() {
        return getLoadLimit() + 1;
    }
}
