/* Stand-in for the Tencent GDT (YLH) ad SDK, ad base with a plugin delegate: written from the app's calls; it loads no ad. */
package com.qq.e.ads;

import android.content.Context;

import com.qq.e.comm.pi.POFactory;
import android.util.Log;

/**
 * Base of an ad whose work is done by a delegate from the SDK plugin. The stand-in has no plugin,
 * so no delegate is ever created: loading reports an error code to onError.
 */
public abstract class AbstractAD<T> {
    public static final int ERROR_NO_PLUGIN = 2001;

    public T adInstance;
    private boolean ready;

    public abstract T createAd(Context context, POFactory poFactory, String appId, String posId, String extra);

    public abstract void onDelegateReady(T delegate);

    public abstract void onError(int code);

    public final void loadAd(Context context, String posId) {
        ready = true;
        reportErrorCode(ERROR_NO_PLUGIN);
    }

    public final boolean isReady() {
        return ready;
    }

    public final boolean checkCreated() {
        return adInstance != null;
    }

    public final void logError(String message) {
        Log.e("AbstractAD", message);
    }

    public final void reportErrorCode(int code) {
        onError(code);
    }
}
