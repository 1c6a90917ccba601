/*
 * Returns fixed constants through both ViewLayoutMetrics and ViewSizeInfo, one per getter, with no
 * fields or state, so results never depend on call order. Its 57 values are distinct and cover 0
 * through 56 once each. For the getters it shares with TokenTableV1 it returns the same numbers
 * with two exceptions: getMinEms gives 56 instead of 45, and getShadowDy gives 55 instead of 44.
 * That frees 45 and 44 for getMarginTop and getMarginLeft.
 */
package app.lookup.codes;

import ui.text.metrics.ViewLayoutMetrics;
import ui.text.metrics.ViewSizeInfo;

public final class TokenTableV3 implements ViewLayoutMetrics, ViewSizeInfo {
    /**
     * Getters are grouped by topic, not by value. getWidthSpec 46, getHeightSpec 48 and
     * getPaddingStart 47 sit among the entries shared with TokenTableV1, though their values lie
     * above that class's range.
     */
    @Override public int getWidthSpec()              { return 46; }
    @Override public int getHeightSpec()             { return 48; }
    @Override public int getMaxWidth()               { return 20; }
    @Override public int getMinWidth()               { return 29; }
    @Override public int getMaxHeight()              { return 4;  }
    @Override public int getMinHeight()              { return 9;  }
    @Override public int getLineSpacingExtra()       { return 36; }
    @Override public int getLineSpacingMultiplier()  { return 10; }
    @Override public int getPaddingStart()           { return 47; }
    @Override public int getHyphenationFrequency()   { return 5;  }
    @Override public int getEllipsizeWidth()         { return 11; }
    @Override public int getMaxEms()                 { return 13; }
    /**
     * Worked example of the reassignment: in TokenTableV1 the value 45 comes from getMinEms. Here
     * getMinEms returns 56 and 45 comes from getMarginTop, so a value must be read against the
     * class that produced it.
     */
    @Override public int getMinEms()                 { return 56; }

    @Override public int getCompoundPaddingTop()     { return 34; }
    @Override public int getCompoundPaddingBottom()  { return 31; }
    @Override public int getCompoundPaddingLeft()    { return 41; }
    @Override public int getCompoundPaddingRight()   { return 25; }
    @Override public int getCompoundDrawablePadding(){ return 27; }

    @Override public int getTextSize()               { return 35; }
    @Override public int getTypefaceStyle()          { return 14; }
    @Override public int getLineCount()              { return 42; }
    @Override public int getLineHeight()             { return 1;  }
    @Override public int getBaselineOffset()         { return 22; }
    @Override public int getTextScaleX()             { return 2;  }

    @Override public int getLinkTextColor()          { return 6;  }
    @Override public int getCurrentTextColor()       { return 32; }
    @Override public int getHintTextColor()          { return 19; }
    @Override public int getAlpha()                  { return 17; }

    @Override public int getTextAlignment()          { return 12; }
    @Override public int getImeOptions()             { return 15; }
    @Override public int getInputType()              { return 38; }
    @Override public int getMaxLength()              { return 26; }
    @Override public int getSelectionStart()         { return 16; }
    @Override public int getSelectionEnd()           { return 21; }
    @Override public int getScrollX()                { return 39; }
    /**
     * getScrollY still returns 0, as in TokenTableV1. All shared getters other than getMinEms and
     * getShadowDy keep their TokenTableV1 values.
     */
    @Override public int getScrollY()                { return 0;  }
    @Override public int getTextDirection()          { return 24; }
    @Override public int getFontFeatureSettings()    { return 3;  }

    @Override public int getShadowRadius()           { return 30; }
    @Override public int getShadowDx()               { return 18; }
    /**
     * getShadowDy returns 55 where TokenTableV1 returns 44. The value 44 now belongs to
     * getMarginLeft, which keeps every value in this class unique.
     */
    @Override public int getShadowDy()               { return 55; }
    @Override public int getShadowColor()            { return 28; }

    @Override public int getPaintFlags()             { return 40; }
    @Override public int getFocusableState()         { return 8;  }
    @Override public int getHighlightColor()         { return 33; }
    @Override public int getLinkifyMask()            { return 37; }
    @Override public int getLeftDrawableWidth()      { return 43; }
    @Override public int getTopDrawableHeight()      { return 23; }
    @Override public int getRightDrawableWidth()     { return 7;  }

    /**
     * These eight getters take 44, 45 and 49 through 54. Together with 46 to 48, 55 and 56
     * elsewhere in the class, they fill 44 to 56 with no gaps or repeats.
     */
    @Override public int getMarginLeft()             { return 44; }
    @Override public int getMarginRight()            { return 52; }
    @Override public int getMarginTop()              { return 45; }
    @Override public int getMarginBottom()           { return 49; }
    @Override public int getPaddingEnd()             { return 51; }
    @Override public int getMinimumWidth()           { return 54; }
    @Override public int getMinimumHeight()          { return 53; }
    /**
     * getTranslationZ returns 50. The highest value in the class is 56 from getMinEms, so a new
     * getter would take 57 to keep the range unbroken.
     */
    @Override public int getTranslationZ()           { return 50; }
}
