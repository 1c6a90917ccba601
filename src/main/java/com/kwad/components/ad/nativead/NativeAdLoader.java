/*
 * Loads native ads and passes them to a NativeAdListener, either by sending a request for a
 * KsScene or by parsing a JSON response string the caller already holds. Both paths wrap each
 * non-null AdTemplate in a NativeAdImpl and give the listener either that list or an error code
 * and message. The scene path goes through KsAdLoadManager and a RequestListener, tags templates
 * with the scene and prepares them after delivery. The string path makes no request and reports
 * its own errors for bad JSON, a failed result code or empty data.
 */
package com.kwad.components.ad.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.cipher.StringCipher;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.plugins.api.component.AdComponent;
import com.kwad.components.core.request.RequestListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.builder.RequestParamsBuilder;
import com.kwad.components.core.animation.RequestController;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.scene.SceneReporter;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import obfuscation.runtime.strings.decoder.impl.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoader {
    /**
     * Converts and reports the scene, sets ad style 10000 on it, and passes a flag from
     * RequestController to the builder through setEnabled. ImpInfo is built from the scene after
     * the style is set, so the request carries it. The results arrive later through the
     * RequestListener below.
     */
    public static void loadNativeAd(KsScene ksScene, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        final SceneImpl covert = SceneImpl.covert(ksScene);
        SceneReporter.reportScene(covert);
        final boolean b = RequestController.getInstance().isEnabled(covert, StringCipher.decrypt(new byte[0], 190));
        covert.setAdStyle(10000);
        KsAdLoadManager.getInstance().loadAd(new RequestParamsBuilder().impInfo(new ImpInfo(covert)).setEnabled(b).setListener(new RequestListener() {
            @Override
            public final void onError(int i, String str) {
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        // The log call and the callback run together on the UI thread, so listener
                        // code may touch views whichever thread reported the error.
                        LogManager.debug(StringCipher.decrypt(new byte[0], 91), StringDecoder.decode(new byte[0], 69) + String.format(StringDecoder.decode(new byte[0], 139), new Object[]{Integer.valueOf(i), str}));
                        nativeAdListener.onError(i, str);
                    }
                });
            }

            @Override
            public final void onSuccess(@NonNull AdResultData adResultData) {
                // The reported count is the raw list size, nulls included, while only non-null
                // templates are wrapped. For example, three templates with one null report 3 and
                // deliver 2.
                final List arrayList = new ArrayList();
                List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                SceneReporter.reportCount(covert, adTemplateList.size());
                for (AdTemplate adTemplate : adTemplateList) {
                    if (adTemplate != null) {
                        adTemplate.mAdScene = covert;
                        arrayList.add(new NativeAdImpl(adTemplate));
                    }
                }
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        // KsAdLoadManager receives the ads before the listener does, and both
                        // calls run in a single UI task.
                        KsAdLoadManager.getInstance().onAdsLoaded(arrayList);
                        nativeAdListener.onNativeAdLoad(arrayList);
                    }
                });
                // Preparation runs on the callback's thread after delivery has been posted. Every
                // exception is swallowed, so a failure here cannot reach the listener after it
                // already has the ads.
                try {
                    for (AdTemplate adTemplate2 : adResultData.getAdTemplateList()) {
                        if (adTemplate2 != null) {
                            AdTemplateHelper.prepare(adTemplate2);
                            try {
                                if (ComponentProvider.get(AdComponent.class) != null) {
                                    ComponentProvider.get(AdComponent.class);
                                }
                            } catch (Exception unused) {
                            }
                        }
                    }
                } catch (Exception unused2) {
                }
            }
        }).build());
    }

    /**
     * If RequestController reports the flag enabled and its state is 1, the method returns and the
     * listener is never called.
     */
    public static void loadNativeAd(String str, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        if (RequestController.getInstance().isEnabled(null, StringCipher.decrypt(new byte[0], 213)) && RequestController.getInstance().getState() == 1) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            ThreadUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    LogManager.error(StringDecoder.decode(new byte[0], 32), StringDecoder.decode(new byte[0], 128));
                    KsLoadManager.NativeAdListener listener = nativeAdListener;
                    NetworkError networkError = NetworkError.DATA_EMPTY;
                    listener.onError(networkError.errorCode, networkError.msg);
                }
            });
            return;
        }
        try {
            final AdResultData adResultData = new AdResultData();
            adResultData.parseJson(new JSONObject(str));
            // Any result other than 1 counts as a failure, and its code and errorMsg are forwarded
            // unchanged.
            if (adResultData.result != 1) {
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        LogManager.error(StringDecoder.decode(new byte[0], 56), StringCipher.decrypt(new byte[0], 96) + String.format(StringDecoder.decode(new byte[0], 153), new Object[]{Integer.valueOf(adResultData.result), adResultData.errorMsg}));
                        KsLoadManager.NativeAdListener listener = nativeAdListener;
                        BaseResultData data = adResultData;
                        listener.onError(data.result, data.errorMsg);
                    }
                });
                return;
            }
            // On this path templates get no scene and KsAdLoadManager is not notified.
            if (!adResultData.isAdResultDataEmpty()) {
                final List arrayList = new ArrayList();
                for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                    if (adTemplate != null) {
                        arrayList.add(new NativeAdImpl(adTemplate));
                    }
                }
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        nativeAdListener.onNativeAdLoad(arrayList);
                    }
                });
            } else {
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        // The code stays DATA_EMPTY, but a non-empty testErrorMsg replaces the
                        // standard message.
                        nativeAdListener.onError(NetworkError.DATA_EMPTY.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.DATA_EMPTY.msg : adResultData.testErrorMsg);
                    }
                });
            }
        } catch (JSONException e) {
            // Unlike the other outcomes, this error is delivered directly on the caller's thread
            // instead of being posted to the UI thread.
            LogManager.printStackTrace(e);
            nativeAdListener.onError(NetworkError.PARSE_ERROR.errorCode, NetworkError.PARSE_ERROR.msg);
        }
    }
}
