// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.widget.KsAuthorIconView (SDK not served):
// the author's icon on a live card; it loads no image.
package com.kwad.components.ad.reward.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.kwad.components.core.widget.ResourcePairSupplier;
import com.kwad.sdk.core.response.model.AdTemplate;

public class KsAuthorIconView extends ImageView {
    public KsAuthorIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindAdTemplate(AdTemplate adTemplate) {
    }

    public void setResourceSupplier(ResourcePairSupplier supplier) {
    }
}
