// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.widget.ViewActionListener (SDK not served): slide and click actions on a view, as
// ViewGestureHelper reports them; only the members the tree's Kuaishou code implements.
package com.kwad.sdk.widget;

import android.view.View;

public interface ViewActionListener {
    void onSlideAction(View view);

    void onClickAction(View view);
}
