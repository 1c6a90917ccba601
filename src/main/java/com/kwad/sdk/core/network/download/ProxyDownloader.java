/*
 * Picks a download proxy once and delegates each download to it. On the first call the static
 * proxy is set: HttpProxyProvider's proxy when ConfigService enables the custom proxy, otherwise
 * DefaultHttpProxy. Later config changes do not switch it. Any exception from the proxy becomes a
 * false return, with its message stored in the caller's DownloadResult.
 */
package com.kwad.sdk.core.network.download;

import com.k.y.lerq;
import com.kwad.sdk.HttpProxyProvider;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.module.ConfigService;

import java.io.OutputStream;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;
import app.sdk.core.common.base.logbackend.LogHelper;

public final class ProxyDownloader {

    /**
     * This is set on the first download and never reset.
     */
    private static AdHttpProxy proxy;

    /**
     * It returns false when no ConfigService is registered.
     */
    private static boolean isProxyEnabled() {
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        return configService != null && configService.useCustomHttpProxy();
    }

    /**
     * result is only written when the proxy throws, so a caller passing null is reached only on
     * failure. It returns true whenever the proxy call completes without throwing.
     */
    public static boolean downloadToStream(String url, OutputStream outputStream, DownloadResult result, long expectLengthToReceive, boolean shouldWriteData, AdHttpResponseListener listener) {
        boolean proxyEnabled = isProxyEnabled();
        if (proxy == null) {
            LogManager.d(oOOOoOOO.oOOOoOOO(new byte[]{}, 218), oOOOoOOO.oOOOoOOO(new byte[]{}, 18) + proxyEnabled);
            proxy = proxyEnabled ?
                HttpProxyProvider.getHttpProxy()
                : new com.kwad.sdk.core.network.proxy.DefaultHttpProxy();
        }
        if (com.kwad.framework.build.BuildFlags.isDebug) {
            if (proxy instanceof com.kwad.sdk.core.network.proxy.CustomHttpProxy) {
                LogManager.d(oOOOoOOO.oOOOoOOO(new byte[]{}, 48), oOOOoOOO.oOOOoOOO(new byte[]{}, 56));
            } else {
                LogManager.d(oOOOoOOO.oOOOoOOO(new byte[]{}, 65), lerq.oOOOoOOO(new byte[]{}, 238));
            }
        }
        try {
            LogManager.d(lerq.oOOOoOOO(new byte[]{}, 246), oOOOoOOO.oOOOoOOO(new byte[]{}, 231) + expectLengthToReceive + oOOOoOOO.oOOOoOOO(new byte[]{}, 67) + url);
            proxy.downloadUrlToStream(url, outputStream, expectLengthToReceive, shouldWriteData, listener);
            return true;
        } catch (Exception e) {
            LogManager.d(lerq.oOOOoOOO(new byte[]{}, 55), LogHelper.getStackTraceString(e));
            // getMessage can be null, so msg may be null even on failure.
            result.msg = e.getMessage();
            return false;
        }
    }

    public static final class DownloadResult {
        public String msg;
    }

}
