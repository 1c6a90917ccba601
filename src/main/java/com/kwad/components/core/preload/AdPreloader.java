/*
 * Requests ads ahead of use for two fixed styles and hands them to a PreloadCallback on the UI
 * thread. Both public entry points go through requestAds, which sets ad style and count on a clone
 * of the scene and sends the request through an AdLoader subclass. Each returned template becomes
 * a PreloadedAd tagged with its source. Success and failure reach the callback only through tasks
 * posted with ThreadUtils.runOnUiThread. On success, the time from request to result is also
 * reported along with the first template.
 */
package com.kwad.components.core.preload;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.loader.AdLoader;
import com.kwad.components.core.adevent.AdEventReporter;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.RequestListener;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.core.webview.bridge.model.WebCardTemplateData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;
import com.text.decode.Strings;

import java.util.ArrayList;
import java.util.List;

import decoder.text.strings.codec.runtime.StringDecoder;

public final class AdPreloader {
    private static int defaultCount = 12;
    /**
     * Number of ads requested each time: four for the aggregation path and one for the single
     * path.
     */
    private static int aggregationAdNum = 4;
    private static int singleAdNum = 1;

    public static void preloadAggregation(@NonNull SceneImpl sceneImpl, PreloadCallback preloadCallback) {
        requestAds(15, aggregationAdNum, sceneImpl, PreloadSource.AGGREGATION, preloadCallback);
    }

    public static void preloadSingle(@NonNull SceneImpl sceneImpl, PreloadCallback preloadCallback) {
        requestAds(17, singleAdNum, sceneImpl, PreloadSource.SINGLE, preloadCallback);
    }

    /**
     * Produces one wrapper per template and keeps the input order. An empty list gives an empty
     * list, and a null list throws NullPointerException in the loop.
     */
    private static List<PreloadedAd> buildWrappers(List<AdTemplate> templates, int sourceType) {
        PreloadedAd item;
        ArrayList arrayList = new ArrayList();
        for (AdTemplate adTemplate : templates) {
            item = new PreloadedAd(adTemplate, sourceType);
            arrayList.add(item);
        }
        return arrayList;
    }

    /**
     * Uses elapsedRealtime, which wall-clock changes do not move. For example, a start of 5000 and
     * a reading of 5800 report 800 ms. Nothing is reported when the list is empty or its first
     * entry is null.
     */
    private static void recordLoadTime(AdResultData adResultData, long startTime) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (adResultData.getAdTemplateList().size() > 0) {
            AdTemplate adTemplate = adResultData.getAdTemplateList().get(0);
            if (adTemplate != null) {
                AdEventReporter.getInstance().reportTimeSpent(adTemplate, elapsedRealtime - startTime);
            }
        }
    }

    private static void requestAds(final int adStyle, int adNum, @NonNull SceneImpl sceneImpl, final int sourceType, final PreloadCallback preloadCallback) {
        // Style and count are set on the object returned by sceneImpl.clone(), not on sceneImpl
        // itself.
        final SceneImpl clone = sceneImpl.clone();
        // This is taken before the request is sent, so the reported duration includes the network
        // time and the wait for the posted UI task.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        clone.setAdStyle(adStyle);
        clone.setAdNum(adNum);
        ImpInfo impInfo = new ImpInfo(clone);
        doRequest(impInfo, null, false, true, new AdLoadListener() {
            @Override
            public final void onAdLoaded(@NonNull final AdResultData adResultData) {
                // Two separate tasks are posted in this order: the count first, then the wrapped
                // list. Only the first one catches exceptions thrown by the callback.
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        try {
                            preloadCallback.onRequestResult(adResultData.getAdTemplateList().size());
                        } catch (Throwable throwable) {
                            com.kwad.sdk.core.log.LogManager.printStackTraceOnly(throwable);
                        }
                    }
                });
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        preloadCallback.onAdsLoaded(AdPreloader.wrapTemplates(adResultData.getAdTemplateList(), sourceType));
                        AdPreloader.reportLoadDuration(adResultData, elapsedRealtime);
                    }
                });
            }

            @Override
            public final void onError(final int code, final String msg) {
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        com.kwad.sdk.core.log.LogManager.w(Strings.decode(new byte[]{}, 102), new StringBuilder(StringDecoder.decode(new byte[]{}, 11)).append(String.format(Strings.decode(new byte[]{}, 34), Integer.valueOf(code), msg)).toString());
                        preloadCallback.onError(code, msg);
                    }
                });
            }
        }, false);
    }

    public static void reportLoadDuration(AdResultData adResultData, long startTime) {
        recordLoadTime(adResultData, startTime);
    }

    public static List wrapTemplates(List templates, int sourceType) {
        return buildWrappers(templates, sourceType);
    }

    /**
     * The AdLoader subclass answers createRequest with buildAdRequest, an AdRequest for impInfo
     * with load type 1. The RequestListener maps the network outcome onto listener.
     */
    private static void doRequest(final ImpInfo impInfo, List<String> list, boolean isRefresh, boolean isPreload, @NonNull final AdLoadListener listener, boolean isRetry) {
        new AdLoader(impInfo) {
            @Override
            @NonNull
            public final NetworkRequest createRequest() {
                return buildAdRequest();
            }

            @Override
            @NonNull
            public final AdRequest buildAdRequest() {
                AdRequest request = new AdRequest(impInfo, (List) null, false, null);
                request.setLoadType(1);
                return request;
            }
        }.request(new RequestListener() {
            private void dispatchResult(@NonNull AdResultData adResultData) {
                // A success carrying empty data becomes an error with DATA_EMPTY's code. The
                // message is testErrorMsg when it is present, otherwise DATA_EMPTY's own message.
                // As a result, onAdLoaded only receives non-empty results.
                if (adResultData.isAdResultDataEmpty() && !false) {
                    listener.onError(NetworkError.DATA_EMPTY.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.DATA_EMPTY.msg : adResultData.testErrorMsg);
                } else {
                    listener.onAdLoaded(adResultData);
                }
            }

            private void notifyError(int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public final void onError(@NonNull NetworkRequest request, int code, String msg) {
                notifyError(code, msg);
            }

            @Override
            public final void onSuccess(@NonNull NetworkRequest request, @NonNull BaseResultData baseResultData) {
                dispatchResult((AdResultData) baseResultData);
            }
        });
    }

    /**
     * On success, requestAds calls onRequestResult and then onAdsLoaded; on failure it calls
     * onError, each from a task posted to the UI thread. onWebCardResult is not called anywhere in
     * this class.
     */
    public interface PreloadCallback {
        void onAdsLoaded(@Nullable List<PreloadedAd> list);

        void onError(int code, String msg);

        void onRequestResult(int count);

        // The reward page's Tachikoma card (RewardTkPresenter) is told here which preloaded card the page's web card asked for.
        default void onWebCardResult(@Nullable WebCardTemplateData data) {
        }
    }
}
