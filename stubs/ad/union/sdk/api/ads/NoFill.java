/* Stand-in for the union ad SDK (com.qapp.appunion, named here as the app calls it): written from the app's calls; it loads no ad. */
package ad.union.sdk.api.ads;

import android.os.Handler;
import android.os.Looper;

/** How every stand-in request ends: the no-fill answer, on the main thread, as a network would. */
public final class NoFill {
    public static final String MESSAGE = "no ad";

    private NoFill() {
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
