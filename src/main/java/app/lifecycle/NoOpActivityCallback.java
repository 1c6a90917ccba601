/*
 * ActivityCallback whose onActivityReady ignores the given Activity and has no effect.
 */
package app.lifecycle;

import android.app.Activity;

public final class NoOpActivityCallback implements ActivityCallback {

    public NoOpActivityCallback() {
    }

    @Override
    public void onActivityReady(Activity activity) {
        // nothing
    }
}
