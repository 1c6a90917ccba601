// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.widget.ActionBarHelper (SDK not served): hands a view's clicks to an
// action-bar listener.
package com.kwad.sdk.widget;

import android.content.Context;
import android.view.View;

public class ActionBarHelper {
    public ActionBarHelper(Context context, final View view, final ActionBarClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onActionBarClick(v);
            }
        });
    }
}
