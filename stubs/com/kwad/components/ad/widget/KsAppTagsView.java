// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.widget.KsAppTagsView (SDK not served): a row of an app's tags,
// one text view each.
package com.kwad.components.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class KsAppTagsView extends LinearLayout {
    public KsAppTagsView(Context context) {
        super(context);
    }

    public KsAppTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppTags(List<String> tags) {
        removeAllViews();
        for (String tag : tags) {
            TextView textView = new TextView(getContext());
            textView.setText(tag);
            addView(textView);
        }
    }
}
