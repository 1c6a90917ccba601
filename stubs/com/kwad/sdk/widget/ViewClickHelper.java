// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.widget.ViewClickHelper (SDK not served): hands a view's clicks to a
// ViewClickListener as install clicks.
package com.kwad.sdk.widget;

import android.view.View;

public class ViewClickHelper {
    public ViewClickHelper(final View view, final ViewClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInstallClick(v);
            }
        });
    }
}
