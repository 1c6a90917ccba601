/*
 * Callback receiving a finished item together with its MultiRequest.
 */
package app.activityresult.fragment;

import androidx.annotation.NonNull;

public interface RequestCallback {
    void onResult(@NonNull ImageRequestBuilder item, @NonNull MultiRequest multiRequest);
}
