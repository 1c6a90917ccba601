// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.ViewUtils (SDK not served): only the member the tree's Kuaishou
// code calls: whether a view is shown with some part of it on screen. What the flag selects can't be told from the one
// caller; it is not used.
package com.kwad.sdk.utils;

import android.graphics.Rect;
import android.view.View;

public final class ViewUtils {
    public static boolean checkVisibility(View view, boolean flag) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
