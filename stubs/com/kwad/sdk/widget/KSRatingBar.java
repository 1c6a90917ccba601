// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.widget.KSRatingBar (SDK not served): an app's star rating; the stand-in
// keeps the value and draws nothing.
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class KSRatingBar extends View {
    private float star;

    public KSRatingBar(Context context) {
        super(context);
    }

    public KSRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        this.star = star;
    }
}
