// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.overlay.OverlayView (SDK not served): only the
// members the tree's Kuaishou code uses; it draws nothing.
package com.kwad.components.core.overlay;

import android.content.Context;
import android.view.View;

public class OverlayView extends View {
    public OverlayView(Context context, Object adTemplate, Object dismissable) {
        super(context);
    }
}
