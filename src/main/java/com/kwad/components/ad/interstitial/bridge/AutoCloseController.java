/*
 * JS bridge handler that runs a per-second countdown to close an interstitial ad. create reads the
 * ad info and picks either a timed close or an auto close with its duration, or returns null.
 * start arms CountdownTimer on the UI thread; if no JS callback is registered yet, it defers
 * itself until register. Each tick sends the remaining seconds to the JS callback as a
 * CloseResult. When the count reaches 0, the close listener is first told the close type.
 */
package com.kwad.components.ad.interstitial.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.interstitial.helper.InterstitialHelper;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.cipher.StringCipher;

import obfuscation.runtime.support.codec.strings.StringDecoder;

public final class AutoCloseController implements JsHandler {
    public static int TYPE_AUTO_CLOSE = 1;
    public static int TYPE_TIMED_CLOSE = 2;
    private JsCallback callback;
    private CountdownTimer countdown = new CountdownTimer();
    private int closeType;
    private int closeTime;

    // start() called before the JS callback is registered is deferred until register()
    @Nullable
    private Runnable pendingStart = null;

    private AutoCloseController(int closeType, int closeTime) {
        this.closeType = closeType;
        this.closeTime = closeTime;
    }

    /**
     * Negative codes are dropped, and nothing is sent when no callback is held, for example after
     * onDestroy. Code 0 notifies the close listener before the JS result is sent. For example,
     * with closeTime 3 the callback receives 3, 2, 1 and 0, and the listener fires once, at 0.
     */
    private void sendResult(int resultCode) {
        LogManager.d(StringDecoder.decode(new byte[]{}, 93),
                StringCipher.decode(new byte[]{}, 71) + resultCode + StringDecoder.decode(new byte[]{}, 108) + this.callback);
        if (resultCode < 0) {
            return;
        }
        if (this.callback == null) {
            return;
        }

        if (this.closeListener != null && resultCode == 0) {
            this.closeListener.onClose(this.closeType);
        }

        CloseResult result = new CloseResult();
        result.resultCode = resultCode;
        result.closeType = this.closeType;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Nullable
    public static AutoCloseController create(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        // A disabled auto close wins over both close types, so no controller is created.
        if (AdInfoHelper.isAutoCloseDisabled(adInfo)) {
            return null;
        }

        if (AdInfoHelper.isTimedClose(adInfo)) {
            int closeDelay = getCloseDelay(adInfo);
            return new AutoCloseController(TYPE_TIMED_CLOSE, closeDelay);
        }

        // Without a timed close, a positive autoCloseTime gives an auto close after that many
        // seconds; zero or a negative value gives null.
        int autoCloseTime = adInfo.adInsertScreenInfo.autoCloseTime;
        if (autoCloseTime > 0) {
            return new AutoCloseController(TYPE_AUTO_CLOSE, autoCloseTime);
        }

        return null;
    }

    public static void sendResultTo(AutoCloseController autoCloseController, int resultCode) {
        autoCloseController.sendResult(resultCode);
    }

    /**
     * Starts from the end-card delay, falling back to 60 when it is not positive, and caps it by
     * autoCloseTime when that is positive. For example, a delay of 0 with autoCloseTime 15 gives
     * min(60, 15) = 15; a delay of 10 with autoCloseTime 0 gives 10.
     */
    private static int getCloseDelay(AdInfo adInfo) {
        int delayEndcard = InterstitialHelper.getEndCardDelay(adInfo);
        if (delayEndcard <= 0) {
            delayEndcard = 60;
        }

        final int autoCloseTime = adInfo.adInsertScreenInfo.autoCloseTime;
        if (autoCloseTime > 0) {
            return Math.min(delayEndcard, autoCloseTime);
        } else {
            return delayEndcard;
        }
    }

    public final void start() {
        LogManager.d(StringDecoder.decode(new byte[]{}, 196),
                StringCipher.decode(new byte[]{}, 177) + this.callback);
        if (this.callback == null) {
            // The deferred runnable calls start again once a callback exists, so the duration is
            // applied at that point rather than now.
            pendingStart = new Runnable() {
                @Override
                public final void run() {
                    AutoCloseController.this.start();
                }
            };
            return;
        }
        // Each call that gets this far resets the remaining count to closeTime.
        countdown.setRemainingSeconds(closeTime);
        ThreadUtils.runOnUiThread(this.countdown);
    }

    public final void pauseCountdown() {
        // Pausing does not stop the timer; it keeps reposting itself every second without counting
        // down until resumed.
        countdown.setPaused(true);
    }

    public final void resumeCountdown() {
        countdown.setPaused(false);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 123);
    }

    @Override
    public final void onDestroy() {
        // After this, later ticks still count down but send nothing, and that includes the
        // close-listener call at zero.
        this.callback = null;
    }

    private CloseListener closeListener;

    public final void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    @Override
    public final void register(String s, @NonNull JsCallback jsCallback) {
        this.callback = jsCallback;
        // The deferred start runs once and is then cleared, so later registrations do not restart
        // the countdown.
        if (pendingStart != null) {
            pendingStart.run();
            pendingStart = null;
        }
    }

    @KsJson
    public static class CloseResult extends JsonModel {
        public int resultCode;
        public int closeType;
    }

    public interface CloseListener {
        void onClose(int closeType);
    }

    /**
     * Each unpaused run sends the current count, decrements it and reposts itself after 1000 ms;
     * it stops once the count goes below zero, that is, right after 0 has been sent. Because the
     * count starts at -1, a run before setRemainingSeconds does nothing.
     */
    public final class CountdownTimer implements Runnable {

        private int remainingSeconds = -1;
        private boolean paused = false;

        public final void setRemainingSeconds(int remainingSeconds) {
            this.remainingSeconds = remainingSeconds;
        }

        @Override
        public final void run() {
            LogManager.d(StringDecoder.decode(new byte[]{}, 124),
                    StringDecoder.decode(new byte[]{}, 127) + paused +
                            StringDecoder.decode(new byte[]{}, 37) + remainingSeconds);
            if (paused) {
                ThreadUtils.postOnUiThreadDelayed(this, null, 1000L);
                return;
            }
            if (remainingSeconds < 0) {
                return;
            }

            sendResultTo(AutoCloseController.this, remainingSeconds);
            remainingSeconds--;
            ThreadUtils.postOnUiThreadDelayed(this, null, 1000L);
        }

        public final void setPaused(boolean paused) {
            this.paused = paused;
        }
    }
}
