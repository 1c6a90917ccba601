/*
 * Read-only contract of eleven int getters for width and height specs, padding, margins, minimum
 * size and translation Z.
 */
package ui.text.metrics;

/** Numbered view size measures beyond ViewLayoutMetrics (app.lookup.codes tables). */
public interface ViewSizeInfo {
    int getWidthSpec();
    int getHeightSpec();
    int getPaddingStart();
    int getMarginLeft();
    int getMarginRight();
    int getMarginTop();
    int getMarginBottom();
    int getPaddingEnd();
    int getMinimumWidth();
    int getMinimumHeight();
    int getTranslationZ();
}
