/*
 * Looks for the identifier first in system settings, in the global table and then the secure
 * table, and returns the first non-empty value. Otherwise it binds a service, registers a callback
 * from an AdvertisingIdHelper, and waits on that helper's latch for up to 3000 ms. The result is
 * then the oaid in the helper's info, or the empty string when no info object was created.
 */
package com.kwad.sdk.core.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.strings.decoder.StringDecoderUtil;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stringprotect.runtime.support.decoder.impl.StringDecoder;
import com.kwad.sdk.core.oaid.aidl.RemoteCallbackRegistryProxy;

public final class SettingsOaidFetcher {
    /**
     * Receives the single binder handed over by onServiceConnected.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                new StringBuilder(StringDecoder.decode(new byte[]{}, 130)).append(iBinder);
                binderQueue.put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public SettingsOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String oaid = "";
        String oaid_new = "";
        try {
            // Settings.Global exists only from API 17 (JELLY_BEAN_MR1); on older devices the
            // lookup goes straight to the secure table.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                oaid_new = Settings.Global.getString(this.mContext.getContentResolver(), StringDecoderUtil.decode(new byte[]{}, 86));
            }
            if (TextUtils.isEmpty(oaid_new)) {
                oaid_new = Settings.Secure.getString(this.mContext.getContentResolver(), StringDecoderUtil.decode(new byte[]{}, 244));
            }
            new StringBuilder(StringDecoder.decode(new byte[]{}, 215)).append(oaid_new);
        } catch (Throwable th) {
        }
        // A null or empty value from both tables falls through to the service path.
        if (oaid_new != null && !oaid_new.isEmpty()) {
            return oaid_new;
        }
        AdvertisingIdHelper.AdvertisingInfo advertisingResult = fetchAdvertisingInfo();
        // When no info object was created, oaid stays "". When one was created but no callback
        // filled oaid, the null field is returned as is.
        if (advertisingResult != null) {
            oaid = advertisingResult.oaid;
        }
        return oaid;
    }

    private AdvertisingIdHelper.AdvertisingInfo fetchAdvertisingInfo() {
        AdvertisingIdHelper helper = new AdvertisingIdHelper();
        helper.mContext = this.mContext;
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[]{}, 226));
            intent.setPackage(StringDecoderUtil.decode(new byte[]{}, 86));
            // If no matching service is installed, the helper's info is still null, so getOAID
            // returns "".
            if (!AdvertisingIdHelper.isAdvertisingIdAvailable(this.mContext)) {
                return helper.advertisingInfo;
            }
            boolean bindSuccessful = this.mContext.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
            if (bindSuccessful) {
                try {
                    // The holder is created before waiting, so callbacks that arrive have
                    // somewhere to write.
                    helper.advertisingInfo = new AdvertisingIdHelper.AdvertisingInfo();
                    // Blocks with no timeout until the connection callback delivers the binder;
                    // only the later latch wait is bounded.
                    IBinder binder = binderQueue.take();
                    RemoteCallbackRegistryProxy registryProxy = new RemoteCallbackRegistryProxy(binder);
                    registryProxy.registerCallback(helper.oaidCallback);
                    registryProxy.unregisterCallback(helper.limitTrackingCallback);
                    // Returns after two countdowns or 3000 ms, whichever comes first; the timeout
                    // result is ignored, and whatever fields were filled by then are returned.
                    helper.readyLatch.await(3000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                } finally {
                    // Unbinding in finally runs even when registration or the wait throws.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Throwable th) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 210)).append(th);
        }
        return helper.advertisingInfo;
    }
}
