// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.VisibilityUtils (SDK not served): only the member the tree's
// Kuaishou code calls: whether at least the given percent of a view's area is on screen.
package com.kwad.sdk.utils;

import android.graphics.Rect;
import android.view.View;

public final class VisibilityUtils {
    public static boolean isPercentVisible(View view, int percent) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        return area > 0 && (long) rect.width() * rect.height() * 100 >= area * percent;
    }
}
