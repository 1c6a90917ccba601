/*
 * Prefetches an ad template's material before display. The configured preload size chooses between
 * a full disk-cache download, a partial fetch through a video cache proxy, or nothing. Each of the
 * three branches records a download size and type on the template. A status is then marked, and
 * failures go to both reporters; the boolean result mirrors that status.
 */
package com.kwad.components.ad.interstitial.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.diskcache.manager.DiskCacheManager;
import com.kwad.sdk.core.network.download.ProxyDownloader.DownloadResult;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.VideoCacheProxy;
import com.kwad.sdk.core.videocache.factory.VideoCacheFactory;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;

import obfuscation.runtime.strings.codec.internal.StringDecoder;

public final class TemplateDownloader {
    public static boolean preloadTemplate(@NonNull AdTemplate adTemplate) {
        boolean success;
        final String materialUrl = AdInfoHelper.getMaterialUrl(AdTemplateHelper.getAdInfo(adTemplate));
        // A missing URL is reported as a failure and returns before the start report, leaving
        // size, type and status unset on the template.
        if (TextUtils.isEmpty(materialUrl)) {
            InterstitialReporter.getInstance().reportDownloadFailed(adTemplate, StringDecoder.decode(new byte[]{}, 132));
            return false;
        }
        InterstitialReporter.getInstance().reportDownloadStart(adTemplate);
        boolean partialSuccess = true;
        String errorMsg = "";
        long downloadSize = 0L;
        // Negative: cache the whole file on disk; positive: cache only the first preloadSize KB; zero: no preload.
        int preloadSize = SdkConfigHelper.getMaterialPreloadSize();
        if (preloadSize < 0) {
            File file = DiskCacheManager.getInstance().getFile(materialUrl);
            // Only an invalid or absent cached file triggers a verified download; a valid one
            // counts as success without any network work.
            if (!FileUtils.isValidFile(file)) {
                DownloadResult downloadResult = new DownloadResult();
                success = DiskCacheManager.getInstance().putAndVerify(materialUrl, downloadResult);
                errorMsg = downloadResult.msg;
            } else {
                success = true;
            }
            // The size comes from the File looked up before any download, and stays 0 when that
            // lookup returned null.
            if (file != null) {
                downloadSize = file.length();
            }
            adTemplate.setDownloadSize(downloadSize);
            adTemplate.setDownloadType(2);
        } else if (preloadSize > 0) {
            DownloadResult downloadResult2 = new DownloadResult();
            VideoCacheProxy proxy;
            // The configured cache mode picks the proxy: modes 1 and 2 get proxies built with
            // different arguments, and any other mode gets the default proxy.
            if (SdkConfigHelper.getVideoCacheMode() == 1) {
                proxy = VideoCacheFactory.getProxy(ServiceProvider.getContext(), 1, 0);
            } else if (SdkConfigHelper.getVideoCacheMode() == 2) {
                proxy = VideoCacheFactory.getProxy(ServiceProvider.getContext(), 1, 1);
            } else {
                proxy = VideoCacheFactory.getDefaultProxy(ServiceProvider.getContext());
            }
            // When the proxy already holds the URL, no preload runs, so success stays true and the
            // message is whatever a fresh DownloadResult holds.
            if (!proxy.isCached(materialUrl)) {
                partialSuccess = proxy.preload(materialUrl, preloadSize * 1024, downloadResult2, null);
            }
            errorMsg = downloadResult2.msg;
            // Records the requested amount, not the bytes fetched: a preload size of 512 gives
            // 524288, even when the material was already cached.
            adTemplate.setDownloadSize(preloadSize * 1024L);
            adTemplate.setDownloadType(3);
            success = partialSuccess;
        } else {
            adTemplate.setDownloadSize(0L);
            adTemplate.setDownloadType(1);
            success = true;
        }
        if (!success) {
            adTemplate.setDownloadStatus(2);
            InterstitialReporter.getInstance().reportDownloadFailed(adTemplate, errorMsg);
            InterstitialRealTimeReporter.getInstance().reportErrorWithMaterial(errorMsg, adTemplate);
        } else {
            adTemplate.setDownloadStatus(1);
        }
        return success;
    }
}
