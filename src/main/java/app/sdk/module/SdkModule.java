package app.sdk.module;

import android.content.Context;

/**
 * SDK module base class.
 */
public abstract class SdkModule {
    public boolean enabled;
    public boolean initialized;

    /**
     * SDK init.
     */
    public abstract void onInit(Context context);

    /**
     * SDK start.
     */
    public abstract void onStart(Context context);
}
