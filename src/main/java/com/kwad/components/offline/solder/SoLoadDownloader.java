/*
 * Downloads and loads a native library plugin through the Solder plugin framework, picking the
 * library URL, name, checksum and extras by device ABI and by whether the Lite variant is enabled.
 * load builds a PluginConfig and hands it to SolderHelper.loadPlugin together with a
 * SoDownloadListener. That listener forwards load results to the caller's SoLoadListener and sends
 * download reports. Start and success reports share the static downloadStartTime, so a download's
 * elapsed time is measured from the most recent onPreUpdate.
 */
package com.kwad.components.offline.solder;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obfuscation.strings.StringCipher;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.loader.PluginLoader;
import com.kwad.library.solder.helper.SolderHelper;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.PluginListenerAdapter;
import com.kwad.library.solder.lib.model.PluginConfig;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.request.PluginRequest;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.idc.ErrorLogger;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.FormatUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import obfuscation.strings.runtime.decoder.StringDecoder;

public final class SoLoadDownloader {

    /**
     * 将插件加载过程回调给 SoLoadListener，并上报 SO 下载的开始、成功和失败
     */
    public static class SoDownloadListener extends PluginListenerAdapter {
        /**
         * Caller callback; it receives onPreUpdate at download start, onLoaded after load and
         * onFailed on error, but nothing on cancel.
         */
        private SoLoadListener mListener;

        public SoDownloadListener(SoLoadListener listener) {
            this.mListener = listener;
        }

        private void notifyLoaded() {
            this.mListener.onLoaded();
        }

        /**
         * Sends a success report (state 1) only when the request state equals 4. Download time is
         * elapsed time since the recorded start, e.g. start 10,000 ms and finish 12,500 ms gives
         * 2,500.
         */
        private void reportDownloadSuccess(PluginRequest request) {
            super.onPostUpdate(request);
            if (request.getState() == 4) {
                TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 185), new TKDownloadMsg().setRetryCount(request.getRetryAttempts()).setDownloadTime(SystemClock.elapsedRealtime() - SoLoadDownloader.getDownloadStartTime()).setDownloadState(1).setThreadPoolCoreSize(request.getStorage().getSettings().getThreadPoolCoreSize()).toJson());
            }
        }

        /**
         * Calls super and the caller's onPreUpdate, then stamps the shared start time before
         * reporting state 0, so a later success report measures from this moment.
         */
        private void reportDownloadStart(PluginRequest request) {
            super.onPreUpdate(request);
            this.mListener.onPreUpdate();
            SoLoadDownloader.setDownloadStartTime(SystemClock.elapsedRealtime());
            TkLoggerReporter.get().reportTKSODownload(StringCipher.decode(new byte[]{}, 219), new TKDownloadMsg().setDownloadState(0).setRetryCount(request.getRetryAttempts()).setThreadPoolCoreSize(request.getStorage().getSettings().getThreadPoolCoreSize()).toJson());
        }

        /**
         * The caller is notified on every failure, while the failure report (state 2, error code
         * as reason) is sent only when the request state equals 1.
         */
        private void reportDownloadFailed(PluginRequest request, PluginError error) {
            this.mListener.onFailed(error.getCode(), error);
            if (request.getState() == 1) {
                TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 0), new TKDownloadMsg().setRetryCount(request.getRetryAttempts()).setErrorReason(String.valueOf(error.getCode())).setDownloadState(2).toJson());
            }
        }

        @Override
        public final void onPostLoad(PluginTask task, Plugin2 plugin) {
            notifyLoaded();
        }

        @Override
        public final void onPostUpdate(PluginTask task) {
            reportDownloadSuccess((PluginRequest) task);
        }

        @Override
        public final void onPreUpdate(PluginTask task) {
            reportDownloadStart((PluginRequest) task);
        }

        /**
         * Only delegates to the adapter; the caller's SoLoadListener is not told about
         * cancellation.
         */
        @Override
        public final void onCanceled(PluginTask task) {
            super.onCanceled((PluginRequest) task);
        }

        @Override
        public final void onFailed(PluginTask task, PluginError error) {
            reportDownloadFailed((PluginRequest) task, error);
        }
    }

    /**
     * Extras map keys, each built once at class initialisation by formatting a pattern with one
     * argument; load fills one Lite or Legacy primary/secondary pair plus the three shared keys.
     */
    private static final String keyPrimaryLegacy = FormatUtils.format(StringDecoder.decode(new byte[]{}, 113), StringCipher.decode(new byte[]{}, 209));
    private static final String keyPrimaryLite = FormatUtils.format(StringCipher.decode(new byte[]{}, 56), StringCipher.decode(new byte[]{}, 53));
    private static final String keySecondaryLegacy = FormatUtils.format(StringCipher.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 36));
    private static final String keySecondaryLite = FormatUtils.format(StringDecoder.decode(new byte[]{}, 195), StringCipher.decode(new byte[]{}, 225));
    private static final String keyTertiary = FormatUtils.format(StringCipher.decode(new byte[]{}, 19), StringCipher.decode(new byte[]{}, 178));
    private static final String keyQuaternary = FormatUtils.format(StringDecoder.decode(new byte[]{}, 214), StringCipher.decode(new byte[]{}, 96));
    private static final String keyQuinary = FormatUtils.format(StringDecoder.decode(new byte[]{}, 205), StringDecoder.decode(new byte[]{}, 239));
    /**
     * Null means not computed yet; useTkLite fills it on first call.
     */
    private static Boolean cachedUseTkLite = null;
    /**
     * Set by the first load call; while it is true, load returns at once without starting another
     * download.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Elapsed-realtime milliseconds of the last download start, written by the listener and read
     * when timing a success.
     */
    private static long downloadStartTime = 0;

    /**
     * Returns its argument unchanged, so callers can store and use the time in one expression.
     */
    public static long setDownloadStartTime(long startTime) {
        downloadStartTime = startTime;
        return startTime;
    }

    /**
     * Derives every config value from two choices, arm64 or not and Lite or not, giving four
     * combinations of URL, plugin id, checksum and extras.
     */
    public static void load(Context context, @NonNull SoLoadListener soLoadListener) {
        // 只触发一次加载
        if (loading.get()) {
            return;
        }
        loading.set(true);
        HashMap<String, String> hashMap = new HashMap<>();
        // Read once up front so URL, name, checksum, extras and version all follow the same
        // variant.
        boolean useTkLite = useTkLite();
        String soUrl;
        String soName;
        String soMd5;
        if (AbiUtil.isArm64(context)) {
            String arm64Url = SdkConfigHelper.getArm64SoUrl();
            // A non-empty URL from the SDK config wins; only an empty or null one falls back to
            // the built-in URL for the chosen variant.
            soUrl = TextUtils.isEmpty(arm64Url) ? useTkLite ? StringDecoder.decode(new byte[]{}, 192) : StringDecoder.decode(new byte[]{}, 107) : arm64Url;
            soName = useTkLite ? StringDecoder.decode(new byte[]{}, 186) : StringCipher.decode(new byte[]{}, 200);
            soMd5 = useTkLite ? StringCipher.decode(new byte[]{98, 7, 55, 94, 96, 105, 79, -36, -97, -54, -63, 104, 65, 106, 56, -99, 44, -48, 66, 22, -21, -49, 12, -83, -69, 6, 102, 33, -56, 95, -7, -25}, 121) : StringCipher.decode(new byte[]{59, 3, 48, 4, 52, 60, 24, -124, -107, -97, -53, 106, 23, 105, 50, -60, 32, -34, 29, 77, -25, -110, 3, -7, -19, 93, 62, 127, -106, 2, -92, -66}, 151);
            // The Lite and Legacy variants use different primary and secondary keys, so the extras
            // map holds exactly one of the two pairs.
            if (useTkLite) {
                hashMap.put(keyPrimaryLite, StringCipher.decode(new byte[]{}, 92));
                hashMap.put(keySecondaryLite, StringDecoder.decode(new byte[]{}, 253));
            } else {
                hashMap.put(keyPrimaryLegacy, StringCipher.decode(new byte[]{}, 91));
                hashMap.put(keySecondaryLegacy, StringCipher.decode(new byte[]{}, 221));
            }
            // These three keys are set for either variant, giving the map five entries.
            hashMap.put(keyTertiary, StringCipher.decode(new byte[]{}, 130));
            hashMap.put(keyQuaternary, StringDecoder.decode(new byte[]{}, 21));
            hashMap.put(keyQuinary, StringCipher.decode(new byte[]{}, 247));
        } else {
            String armUrl = SdkConfigHelper.getArmSoUrl();
            soUrl = TextUtils.isEmpty(armUrl) ? useTkLite ? StringCipher.decode(new byte[]{}, 119) : StringDecoder.decode(new byte[]{}, 179) : armUrl;
            soName = useTkLite ? StringCipher.decode(new byte[]{57, 86, 32, 70, 99, 43, 14, -60, -55, -55, -110, 127, 82}, 61) : StringDecoder.decode(new byte[]{99, 120, 120, 113, 68, 67, 108, 104, 82, 73, 52, 61, 10}, 0);
            soMd5 = useTkLite ? StringCipher.decode(new byte[]{21, 44, 22, 41, 16, 74, 62, -90, -65, -22, -24, 16, 59, 16, 68, -75, 86, -4, 61, 60, -62, -74, 113, -48, -57, 114, 67, 7, -18, 125, -37, -110}, 174) : StringCipher.decode(new byte[]{-41, -31, -48, -18, -45, -117, -8, 98, 39, 41, 44, -47, -88, -37, -116, 35, -107, 108, -8, -1, 82, 114, -31, 67, 84, -28, -127, -57, 119, -73, 64, 13}, 75);
            if (useTkLite) {
                hashMap.put(keyPrimaryLite, StringCipher.decode(new byte[]{}, 51));
                hashMap.put(keySecondaryLite, StringCipher.decode(new byte[]{}, 74));
            } else {
                hashMap.put(keyPrimaryLegacy, StringDecoder.decode(new byte[]{}, 175));
                hashMap.put(keySecondaryLegacy, StringCipher.decode(new byte[]{}, 209));
            }
            hashMap.put(keyTertiary, StringCipher.decode(new byte[]{}, 5));
            hashMap.put(keyQuaternary, StringDecoder.decode(new byte[]{}, 11));
            hashMap.put(keyQuinary, StringCipher.decode(new byte[]{}, 79));
        }
        PluginConfig config = new PluginConfig();
        // The chosen URL goes through ErrorLogger.resolveUrl before being stored, so the plugin
        // downloads from the resolved form.
        config.downloadUrl = ErrorLogger.getInstance().resolveUrl(soUrl);
        config.enable = true;
        config.pluginId = soName;
        config.version = useTkLite ? StringCipher.decode(new byte[]{}, 206) : StringDecoder.decode(new byte[]{}, 157);
        // Marked not built in, so the plugin comes from downloadUrl instead of being bundled.
        config.isBuiltIn = false;
        config.md5 = soMd5;
        config.extras = hashMap;
        PluginLoader loader = SolderHelper.getPluginLoader(context, StringDecoder.decode(new byte[]{}, 38));
        LogManager.debug(StringDecoder.decode(new byte[]{}, 175), new StringBuilder(StringDecoder.decode(new byte[]{}, 56)).append(loader).toString());
        // The declared type is already PluginLoader, so this test only fails on null; the class
        // loader is set only when a loader was returned.
        if (loader instanceof PluginLoader) {
            config.classLoader = loader.getClassLoader2();
        }
        // The download and load run inside the Solder framework; results reach the caller only
        // through the SoDownloadListener callbacks.
        SolderHelper.loadPlugin(context, config, new SoDownloadListener(soLoadListener));
    }

    /**
     * 判断当前是否使用 TK Lite 的 SO，结果只计算一次
     */
    public static boolean useTkLite(){
        // Lite is on unless the disableTkLite config is true; for example, a config value of true
        // caches false.
        if(cachedUseTkLite == null) {
            cachedUseTkLite = !SdkConfigHelper.getBooleanConfig(SdkConfigs.disableTkLite);
        }
        return cachedUseTkLite;
    }

    /**
     * Returns 0 until the first download start is recorded.
     */
    public static long getDownloadStartTime() {
        return downloadStartTime;
    }

}
