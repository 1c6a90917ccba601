// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.widget.ActionBarClickListener (SDK not served).
package com.kwad.sdk.widget;

import android.view.View;

public interface ActionBarClickListener {
    void onActionBarClick(View view);

    void onActionBarFallbackClick(View view);
}
