/*
 * An eager singleton that keeps no state of its own. getContext asks AppContextHolder on every
 * call, so it always gives whatever context is held there at that moment.
 */
package app.plugin.core;

import android.content.Context;

import app.common.util.AppContextHolder;

/** The plugin layer's handle on the application context. */
public final class ContextHolder {

    private static final ContextHolder INSTANCE = new ContextHolder();

    private ContextHolder() {
    }

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.getContext();
    }
}
