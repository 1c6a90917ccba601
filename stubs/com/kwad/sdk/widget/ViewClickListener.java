// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.widget.ViewClickListener (SDK not served): the clicks ViewClickHelper
// reports on a view; only the members the tree's Kuaishou code implements.
package com.kwad.sdk.widget;

import android.view.View;

public interface ViewClickListener {
    void onCardClick(View view);

    void onInstallClick(View view);
}
