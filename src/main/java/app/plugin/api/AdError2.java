/*
 * Contract for a component that holds keyed values, exposes a View, reports through a ViewCallback
 * and attaches to the Application.
 */
package app.plugin.api;

import android.app.Application;
import android.view.View;

import app.core.sdk.base.plugin.callback.ViewCallback;

public interface AdError2 {
    void put(String tag_name, Object theme_color);
    void init();
    View getView();
    void setCallback(ViewCallback callback);
    void remove(String theme_color);
    void attach(Application application);
}
