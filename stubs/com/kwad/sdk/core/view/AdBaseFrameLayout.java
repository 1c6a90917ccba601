// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.view.AdBaseFrameLayout (SDK not served): a page's root frame
// that remembers the last touch; only the members the tree's Kuaishou code uses.
package com.kwad.sdk.core.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.sdk.utils.TouchUtils;

public class AdBaseFrameLayout extends FrameLayout implements com.kwad.sdk.widget.TouchCoordsView {
    private TouchUtils.TouchCoords touchCoords;

    public AdBaseFrameLayout(Context context) {
        super(context);
    }

    public TouchUtils.TouchCoords getTouchCoords() {
        return touchCoords;
    }
}
