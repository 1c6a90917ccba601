// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.widget.KsLogoView (SDK not served):
// the ad logo; it loads no logo, so it has no bitmap and never reports a finished load.
package com.kwad.components.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdTemplate;

public class KsLogoView extends FrameLayout {
    public KsLogoView(Context context, boolean showText) {
        super(context);
    }

    public KsLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindAdTemplate(AdTemplate adTemplate) {
    }

    public void setLogoLoadFinishListener(LogoLoadFinishListener listener) {
    }

    public static Bitmap getLogo(KsLogoView view) {
        return null;
    }

    public interface LogoLoadFinishListener {
        void onLogoLoadFinish();
    }
}
