/*
 * Adds a full-size OverlayView over the content area of the current Activity and removes it when
 * it is dismissed or when that Activity is destroyed. attach picks the window, records the
 * Activity weakly, registers a lifecycle listener and notifies the callback once the view is in
 * place. removeOverlay undoes this at most once, guarded by released. A static weak window
 * reference, set by setWindow and cleared by clearWindow, overrides which window the overlay is
 * mounted in.
 */
package com.kwad.components.core.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleTracker;
import com.kwad.sdk.core.lifecycle.LifecycleListener;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.ref.WeakReference;

import strings.protect.runtime.codec.impl.StringDecoder;

public final class ActivityOverlay implements Dismissable {
    /**
     * Set on the first removal, so the callback and the view removal run once even when dismiss
     * and Activity destruction both fire.
     */
    private boolean released;
    private OverlayView overlayView;
    private WeakReference<Activity> activityRef;
    private ViewGroup contentView;
    private OverlayCallback callback;
    /**
     * Held weakly so the override does not keep a window alive; it is shared by every instance
     * because it is static.
     */
    private static WeakReference<Window> decorWindow;

    private final LifecycleListener<Activity> activityListener = new ActivityLifecycleAdapter() {
        @Override
        public void onDestroyed(final Object target) {
            onActivityDestroyed((Activity) target);
        }

        @Override
        public void onActivityDestroyed(final Activity activity) {
            super.onActivityDestroyed(activity);
            // Only the Activity this overlay was attached to triggers removal; events for other
            // Activities are ignored.
            if (activity.equals(activityRef.get())) {
                ActivityLifecycleTracker.getInstance().removeListener(this);
                removeOverlay();
            }
        }
    };

    private void removeOverlay() {
        if (released) {
            return;
        }
        released = true;

        // The callback is told before the view leaves the content area. It must be non-null, which
        // holds once attach has stored it.
        callback.onOverlayDismissed();
        if (contentView != null && overlayView != null) {
            contentView.removeView(overlayView);
        }
        ActivityLifecycleTracker.getInstance().removeListener(activityListener);
    }

    public static void setWindow(final Window window) {
        decorWindow = new WeakReference<>(window);
    }

    public static void clearWindow() {
        if (decorWindow != null) {
            decorWindow.clear();
        }
        decorWindow = null;
    }

    /**
     * Returns true only after the overlay has been added and onOverlayShown has run; any Throwable
     * is logged and gives false. The callback is stored first, even when attach then fails.
     */
    public boolean attach(final AdTemplate template,
                          final OverlayCallback overlayCallback) {
        try {
            this.callback = overlayCallback;

            final ActivityLifecycleTracker activityHelper = ActivityLifecycleTracker.getInstance();
            final Activity activity = activityHelper.getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                LogManager.d(StringDecoder.decode(new byte[]{}, 118),
                        StringDecoder.decode(new byte[]{}, 120) + activity);
                return false;
            }
            // 挂载时使用外部指定的window
            final Window decorWindow = (ActivityOverlay.decorWindow != null) ?
                    ActivityOverlay.decorWindow.get() :
                    activity.getWindow();
            // android.R.id.content is the frame that holds the Activity's layout. If it is not a
            // ViewGroup, attach returns false before recording the Activity or registering the
            // listener.
            final View contentView = decorWindow.getDecorView().findViewById(android.R.id.content);
            if (!(contentView instanceof ViewGroup)) {
                return false;
            }

            activityRef = new WeakReference<>(activity);
            final Context decoratedContext = ContextHelper.wrapContextIfNeed(activity);
            overlayView = new OverlayView(decoratedContext, template, this);
            // Registering the listener lets the destruction of this Activity remove the overlay
            // without an explicit dismiss.
            ActivityLifecycleTracker.getInstance().addListener(activityListener);
            this.contentView = (ViewGroup) contentView;
            final ViewGroup.LayoutParams contentViewParams =
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);

            // MATCH_PARENT in both directions makes the overlay cover the whole content area.
            // Because it is added after the existing children, it draws above them.
            this.contentView.addView(overlayView, contentViewParams);
            overlayCallback.onOverlayShown();
            return true;
        } catch (Throwable tr) {
            LogManager.d(StringDecoder.decode(new byte[]{}, 36),
                    StringDecoder.decode(new byte[]{}, 12) + tr);
            LogManager.printStackTrace(tr);
            return false;
        }
    }

    @Override
    public void dismiss() {
        // After the first call, released turns later calls and the lifecycle removal into no-ops.
        removeOverlay();
    }
}
