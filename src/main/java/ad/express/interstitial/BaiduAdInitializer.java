/*
 * Sets up the Baidu mobile ads SDK once for a given app id and then enables its device ID,
 * location, storage and app-list permission switches. Only the first call with a non-null id gets
 * past the guard. That call builds and initializes a config, and it registers a callback with the
 * platform manager. When the callback delivers a WeChat app id, a second config carrying both ids
 * is built and initialized after a one-second delay.
 */
package ad.express.interstitial;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.ads.baidu.BaiduAdapter;
import com.codec.text.StringCipher;

import ad.core.slot.AdManager;
import app.sdk.platform.PlatformManager;
import app.sdk.platform.StringCallback;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import ad.support.codec.text.decode.StringDecoder;

public class BaiduAdInitializer {

    /**
     * Set to true before any SDK work, so later calls skip setup even if the first build or init
     * did not succeed. No shown code resets it.
     */
    public static boolean initialized = false;

    /**
     * With a null appId the call only logs and leaves the flag false, so a later call with a real
     * id can still initialize.
     */
    public static void init(final String appId) {
        LogUtils.logDebug(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 129) + appId);
        if (!initialized && appId != null) {
            initialized = true;
            // The config holds the app id, two extra key/value params and download dialog type 0
            // with animation style 1. Its listener only logs success or failure, and it is built
            // against the application held by AdManager.
            final BDAdConfig cfg = new BDAdConfig.Builder().setAppsid(appId).putExtraParam(StringCipher.decode(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 23)).putExtraParam(StringCipher.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 38)).setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(1).build()).setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                @Override
                public void success() {
                    LogUtils.debugMessage(StringCipher.decode(new byte[]{}, 250), StringCipher.decode(new byte[]{}, 79));
                }

                @Override
                public void fail() {
                    LogUtils.debugMessage(StringCipher.decode(new byte[]{}, 162), StringCipher.decode(new byte[]{}, 82));
                }
            }).build(AdManager.getManager().getApplication());
            if (cfg != null) {
                cfg.init();
            }
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 239));
            // Any Throwable from registering the callback is only logged, so the permission
            // switches below are still set.
            try {
                // Once the WeChat app id is known, initialize the SDK again with it after a short delay
                PlatformManager.getInstance().registerWxConfigCallback(new StringCallback() {
                    @Override
                    public void onString(final String appWxId) {
                        // The re-initialization is posted with a 1000 ms delay rather than run
                        // inside the callback.
                        MainThreadUtils.postDelayed2(new Runnable() {
                            @Override
                            public void run() {
                                // Repeats the first config's app id and adds the WeChat id. The
                                // dialog animation style changes from 1 to 3.
                                final BDAdConfig cfg2 = new BDAdConfig.Builder().putExtraParam(StringCipher.decode(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 155)).putExtraParam(StringDecoder.decode(new byte[]{}, 57), StringCipher.decode(new byte[]{}, 198)).setAppsid(appId).setWXAppid(appWxId).setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(3).build()).setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                                    @Override
                                    public void success() {
                                        LogUtils.debugMessage(StringCipher.decode(new byte[]{}, 58), StringCipher.decode(new byte[]{}, 77));
                                    }

                                    @Override
                                    public void fail() {
                                        LogUtils.debugMessage(StringCipher.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 69));
                                    }
                                }).build(AdManager.getManager().getApplication());
                                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 97) + appWxId);
                                cfg2.init();
                            }
                        }, 1000L);
                    }
                });
            } catch (Throwable throwable) {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 62));
            }
            // These four switches are reached only on the first call that passes the guard, and
            // they run after the first init.
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
    }
}
