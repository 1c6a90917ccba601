// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.video.DetailVideoView (SDK not served): the ad's video view;
// it plays nothing.
package com.kwad.components.core.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DetailVideoView extends FrameLayout {
    public DetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateTextureViewGravity(int gravity) {
    }
}
