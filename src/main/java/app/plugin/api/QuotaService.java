/*
 * Contract for a service set up with a Context, with an enable switch, a retry count, a value
 * callback, token lookup by key, a count, and requests made with an access token.
 */
package app.plugin.api;

import android.content.Context;

import app.net.callback.SimpleCallback;
import app.net.callback.ValueCallback2;

public interface QuotaService {
    void init(Context context);

    void refresh();

    void setEnabled(boolean enabled);

    void setRetry(int count);

    void setValueCallback(ValueCallback2 callback);

    void clear();
    void requestWith(String accessToken, String action, SimpleCallback callback);

    String getToken(String key);

    int getCount();

}
