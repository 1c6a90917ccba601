// Stand-in for Pangle/CSJ's plugin host-name verifier (not served): checks host names the way the
// platform's default verifier does.
package com.bytedance.sdk.openadsdk.api.plugin.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PluginHostnameVerifier implements HostnameVerifier {
    public static final PluginHostnameVerifier instance = new PluginHostnameVerifier();

    private PluginHostnameVerifier() { }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
