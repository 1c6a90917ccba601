/*
 * Collects an advertising identifier and a limit-tracking flag that arrive asynchronously through
 * two remote callbacks, storing both in a shared AdvertisingInfo holder. Each callback writes its
 * field only when the status code is 0 and the holder is non-null, then counts down a latch of two
 * so that a waiting caller can go on once both have reported. A callback that throws while reading
 * its bundle returns before counting down. The static check asks the package manager whether a
 * matching service is installed.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.strings.decoder.StringDecoderUtil;

import java.util.concurrent.CountDownLatch;

import stringprotect.runtime.support.decoder.impl.StringDecoder;
import com.kwad.sdk.core.oaid.aidl.RemoteCallbackStub;

public final class AdvertisingIdHelper {
    /**
     * Stays null until a caller assigns it; the callbacks then skip their writes but still count
     * down.
     */
    public AdvertisingInfo advertisingInfo;
    public Context mContext;
    public final OaidCallback oaidCallback = new OaidCallback();
    public final LimitTrackingCallback limitTrackingCallback = new LimitTrackingCallback();
    // Counted down once by each of the two callbacks.
    public final CountDownLatch readyLatch = new CountDownLatch(2);

    /**
     * Returns true only when queryIntentServices finds at least one service for the action
     * restricted to the given package; any exception yields false.
     */
    public static boolean isAdvertisingIdAvailable(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(StringDecoderUtil.decode(new byte[]{}, 206));
            intent.setPackage(StringDecoder.decode(new byte[]{}, 204));
            return !packageManager.queryIntentServices(intent, 0).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Calls past zero do nothing on a CountDownLatch, so an extra callback cannot push the count
     * below zero.
     */
    public static void countDown(AdvertisingIdHelper idHelper) {
        try {
            idHelper.readyLatch.countDown();
        } catch (Exception e) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 131)).append(e.getMessage());
        }
    }

    public static final class AdvertisingInfo {
        public boolean limitTracking;
        public String oaid;
    }

    public final class OaidCallback extends RemoteCallbackStub {
        @Override
        public final void onCallback(int i, Bundle bundle) {
            new StringBuilder(StringDecoderUtil.decode(new byte[]{}, 67)).append(i).append(StringDecoder.decode(new byte[]{}, 216)).append(bundle);
            // A nonzero status leaves oaid untouched but still counts down, so a waiter is not
            // held until its timeout.
            if (i == 0) {
                try {
                    AdvertisingInfo advertisingInfo = AdvertisingIdHelper.this.advertisingInfo;
                    if (advertisingInfo != null) {
                        advertisingInfo.oaid = bundle.getString(StringDecoder.decode(new byte[]{}, 210));
                    }
                } catch (Throwable th) {
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 231)).append(th.getMessage());
                    // Returning here skips the countdown, so a waiter then depends on its own
                    // timeout.
                    return;
                }
            }
            countDown(AdvertisingIdHelper.this);
        }
    }

    public final class LimitTrackingCallback extends RemoteCallbackStub {
        @Override
        public final void onCallback(int i, Bundle bundle) {
            new StringBuilder(StringDecoderUtil.decode(new byte[]{}, 13)).append(i).append(StringDecoderUtil.decode(new byte[]{}, 243)).append(bundle);
            if (i == 0) {
                try {
                    // Reads the holder from the outer instance each time; the null check keeps a
                    // missing holder from throwing.
                    if (AdvertisingIdHelper.this.advertisingInfo != null) {
                        boolean sLimitTracking = bundle.getBoolean(StringDecoderUtil.decode(new byte[]{}, 27));
                        AdvertisingIdHelper.this.advertisingInfo.limitTracking = sLimitTracking;
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 16)).append(sLimitTracking);
                    }
                } catch (Throwable th) {
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 232)).append(th.getMessage());
                    return;
                }
            }
            countDown(AdvertisingIdHelper.this);
        }
    }
}
