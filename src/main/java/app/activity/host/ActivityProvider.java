/*
 * Interface through which callers get the current Activity, which may be null, and start another
 * activity for a result under a request code.
 */
package app.activity.host;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ActivityProvider {
    @Nullable
    Activity getActivity();

    void startActivityForResult(@NonNull Intent intent, int reqCode);
}
