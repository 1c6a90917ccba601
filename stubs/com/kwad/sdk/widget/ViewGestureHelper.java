// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.widget.ViewGestureHelper (SDK not served): watches a view's gestures for a
// ViewActionListener; the stand-in watches nothing.
package com.kwad.sdk.widget;

import android.content.Context;
import android.view.View;

public class ViewGestureHelper {
    public ViewGestureHelper(Context context, View view, ViewActionListener listener) {
    }
}
