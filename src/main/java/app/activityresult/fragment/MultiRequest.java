/*
 * Groups a main request with further requests under one LifecycleRequestTracker, and carries the
 * target fragment, view, class and size (200 unless changed).
 */
package app.activityresult.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Collection;

public class MultiRequest extends AdRequest<MultiRequest> {

    public Class<?> targetClass;
    public Fragment fragment;
    public View view;
    public int targetSize = 200;

    /**
     * Set to mark the group as cancelled.
     */
    public boolean cancelled;
    @NonNull
    public LifecycleRequestTracker coordinator;

    public MultiRequest(@NonNull ImageRequestBuilder mainRequest, @NonNull Collection<ImageRequestBuilder> others, int tasks, OptionBinding binding) {
        // The tracker is handed this instance while the constructor is still running.
        coordinator = new LifecycleRequestTracker(mainRequest, others, this, binding);
    }

    public int getTargetSize() {
        return targetSize;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
