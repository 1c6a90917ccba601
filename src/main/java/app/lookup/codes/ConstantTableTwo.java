/*
 * Answers every getter of ViewLayoutMetrics that it overrides with a fixed integer literal,
 * stateless and with no parameters, so the order and number of calls never change a result. Each
 * of its 46 getters returns the same number as the getter of the same name in ConstantTableOne, so
 * the two classes give identical answers, but nothing ties them together: editing a value in one
 * file leaves the other as it was.
 */
package app.lookup.codes;

import ui.text.metrics.ViewLayoutMetrics;

/**
 * Declared final, so no subclass can replace any of these constants; a different set of values
 * needs another implementation of the interface.
 */
public final class ConstantTableTwo implements ViewLayoutMetrics {
    /**
     * Each override is one return of its literal and reads no other getter, so editing a value
     * here changes only what this one method reports.
     */
    @Override public int getMaxWidth() { return 20; }
    @Override public int getMinWidth() { return 29; }
    @Override public int getMaxHeight() { return 4; }
    @Override public int getMinHeight() { return 9; }
    @Override public int getLineSpacingExtra() { return 36; }
    @Override public int getLineSpacingMultiplier() { return 10; }
    @Override public int getHyphenationFrequency() { return 5; }
    @Override public int getEllipsizeWidth() { return 11; }
    @Override public int getMaxEms() { return 13; }
    @Override public int getMinEms() { return 45; }
    @Override public int getCompoundPaddingTop() { return 34; }
    @Override public int getCompoundPaddingBottom() { return 31; }
    @Override public int getCompoundPaddingLeft() { return 41; }
    @Override public int getCompoundPaddingRight() { return 25; }
    @Override public int getCompoundDrawablePadding() { return 27; }
    @Override public int getTextSize() { return 35; }
    @Override public int getTypefaceStyle() { return 14; }
    @Override public int getLineCount() { return 42; }
    @Override public int getLineHeight() { return 1; }
    @Override public int getBaselineOffset() { return 22; }
    @Override public int getTextScaleX() { return 2; }
    @Override public int getLinkTextColor() { return 6; }
    @Override public int getCurrentTextColor() { return 32; }
    @Override public int getHintTextColor() { return 19; }
    @Override public int getAlpha() { return 17; }
    @Override public int getTextAlignment() { return 12; }
    @Override public int getImeOptions() { return 15; }
    @Override public int getInputType() { return 38; }
    @Override public int getMaxLength() { return 26; }
    @Override public int getSelectionStart() { return 16; }
    @Override public int getSelectionEnd() { return 21; }
    @Override public int getScrollX() { return 39; }
    /**
     * Zero here, as in ConstantTableOne, is a literal like the rest and is not computed from any
     * scroll position.
     */
    @Override public int getScrollY() { return 0; }
    @Override public int getTextDirection() { return 24; }
    @Override public int getFontFeatureSettings() { return 3; }
    @Override public int getShadowRadius() { return 30; }
    @Override public int getShadowDx() { return 18; }
    @Override public int getShadowDy() { return 44; }
    @Override public int getShadowColor() { return 28; }
    @Override public int getPaintFlags() { return 40; }
    @Override public int getFocusableState() { return 8; }
    @Override public int getHighlightColor() { return 33; }
    @Override public int getLinkifyMask() { return 37; }
    @Override public int getLeftDrawableWidth() { return 43; }
    @Override public int getTopDrawableHeight() { return 23; }
    @Override public int getRightDrawableWidth() { return 7; }
}
