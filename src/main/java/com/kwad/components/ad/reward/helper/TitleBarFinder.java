/*
 * Finds the on-screen vertical position of a title text inside an activity's content area.
 * getTitleBarY walks the view tree under the content frame with findTitleView, which recurses
 * depth-first and tests each leaf TextView with isTitleView. It then reads the match's screen
 * position through getViewScreenY, and -1 stands for every failure.
 */
package com.kwad.components.ad.reward.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import guard.string.codec.core.text.StringDecoder;

public final class TitleBarFinder {
    /**
     * Returns -1 for a null or finishing activity, for a content view that is not a ViewGroup, and
     * when no TextView matches. Otherwise it returns the view's top in screen pixels, e.g. 72 for
     * a title drawn 72 px below the top of the screen.
     */
    public static int getTitleBarY(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return -1;
        }
        View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (rootView instanceof ViewGroup) {
            TextView titleView = findTitleView((ViewGroup) rootView);
            if (titleView != null) {
                return getViewScreenY(titleView);
            }
        }
        return -1;
    }

    @SuppressLint("InternalInsetResource")
    private static int getViewScreenY(TextView view) {
        if (view == null) {
            return -1;
        }
        // getLocationOnScreen fills x at index 0 and y at index 1, and only y is returned.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    // Depth-first search for the first TextView marked as the title by its content description.
    private static TextView findTitleView(ViewGroup titleBarView) {
        if (titleBarView == null) {
            return null;
        }
        int count = titleBarView.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = titleBarView.getChildAt(i);
            // A group is searched fully before the next sibling is checked, so a match deeper in
            // an earlier child wins over a later sibling TextView.
            if (childView instanceof ViewGroup) {
                TextView textView = findTitleView((ViewGroup) childView);
                if (textView != null) {
                    return textView;
                }
            } else if (childView instanceof TextView) {
                TextView textView = (TextView) childView;
                if (isTitleView(textView)) {
                    return textView;
                }
            }
        }
        return null;
    }

    /**
     * A null view or a null content description never matches; the test is exact equality with the
     * decoded constant.
     */
    private static boolean isTitleView(TextView textView) {
        if (textView != null) {
            CharSequence text = textView.getContentDescription();
            return StringDecoder.decode(new byte[]{}, 142).equals(text);
        }
        return false;
    }
}
