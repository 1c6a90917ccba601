/*
 * Screen callbacks: a root-view check, Activity setup, and view binding given a FragmentActivity
 * and its root.
 */
package app.databinding.screen;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface ScreenCallbacks {
    /**
     * 是否需要处理指定根视图
     */
    boolean canHandleView(View root);

    void setupActivity(Activity activity);

    /**
     * 具体处理view
     */
    void bindView(FragmentActivity activity, View root);
}
