/*
 * Single-method callback that receives an Activity when notified.
 */
package app.lifecycle;

import android.app.Activity;

public interface ActivityCallback {

    void onActivityReady(Activity activity);
}
