/*
 * Callback told when a MultiRequest changes state; the deprecated adapter ignores that and has
 * subclasses handle activity results.
 */
package app.activityresult.fragment;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface OptionBinding {

    void onStateChanged(@NonNull MultiRequest request);
    @Deprecated
    abstract class ListenerAdapter implements OptionBinding {
        public abstract void onActivityResult(int requestCode, @Nullable Intent data);
        @Override public void onStateChanged(@NonNull MultiRequest request) {}
    }
}
