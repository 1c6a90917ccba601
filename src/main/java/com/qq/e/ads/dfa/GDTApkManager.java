/*
 * Wraps a delegate obtained from the SDK's plugin factory so callers can ask for loads before that
 * delegate exists. Setup runs only when the shared SDK manager is initialized, the app ID is
 * non-empty, the context is non-null and the manifest check passes. It fetches the factory on the
 * SDK executor, then builds the delegate on the main thread. Until that main-thread step finishes,
 * loadGDTApk only counts requests in pendingLoads, and they are replayed once the delegate is set.
 */
package com.qq.e.ads.dfa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.strings.codec.Decoder;
import com.qq.e.comm.SdkManifestChecker;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicInteger;

import textcodec.runtime.support.strings.decode.StringDecoder;

public class GDTApkManager {
    /**
     * Set once initialize accepts its arguments; while false, every load request is dropped.
     */
    public boolean initialized;
    /**
     * Becomes true after the main-thread step ends, even when the factory was null or delegate
     * creation threw, so later loads then reach the delegate-or-log branch instead of being
     * counted.
     */
    public boolean delegateReady;
    public DFA delegate;
    /**
     * Number of loads requested before delegateReady; for example, two early calls leave 2 and
     * cause two replayed loads.
     */
    public AtomicInteger pendingLoads;
    public Context context;

    /**
     * Without an initialized SDK manager nothing is set up, so initialized stays false and later
     * loads return silently.
     */
    public GDTApkManager(Context context, IGDTApkListener iGDTApkListener) {
        this.initialized = false;
        this.delegateReady = false;
        this.pendingLoads = new AtomicInteger(0);
        if (SdkManager.getInstance().isInitialized()) {
            initialize(context, SdkManager.getInstance().getAppId(), iGDTApkListener);
        }
    }

    public final void initialize(final Context context, String str, final IGDTApkListener iGDTApkListener) {
        if (TextUtils.isEmpty(str)) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 174));
        } else if (context == null) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 174));
        } else if (!SdkManifestChecker.isSdkManifestValid(context)) {
            GDTLogger.e(Decoder.decode(new byte[]{}, 41));
        } else {
            this.initialized = true;
            this.context = context;
            // If fetching the factory throws here, only a log line results and delegateReady stays
            // false, so loads keep being counted.
            SdkManager.executor.execute(new Runnable() {
                public void run() {
                    try {
                        final POFactory poFactory = SdkManager.getInstance().getFactoryProvider().getPOFactory();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                try {
                                    if (poFactory != null) {
                                        GDTApkManager.this.delegate = SdkManager.getInstance().getFactoryProvider().getPOFactory().getGDTApkDelegate(iGDTApkListener);
                                        GDTApkManager.this.delegateReady = true;
                                        // Replay loads requested before the delegate was ready
                                        while (GDTApkManager.this.pendingLoads.getAndDecrement() > 0) {
                                            GDTApkManager.this.loadGDTApk();
                                        }
                                    }
                                } catch (Throwable th) {
                                    try {
                                        GDTLogger.e(StringDecoder.decode(new byte[]{}, 199), th);
                                    } catch (Throwable th2) {
                                        GDTApkManager.this.delegateReady = true;
                                        throw th2;
                                    }
                                }
                                GDTApkManager.this.delegateReady = true;
                            }
                        });
                    } catch (Throwable th) {
                        GDTLogger.e(StringDecoder.decode(new byte[]{}, 37), th);
                    }
                }
            });
        }
    }

    public final void loadGDTApk() {
        if (!this.initialized) {
            return;
        }
        if (!this.delegateReady) {
            this.pendingLoads.incrementAndGet();
        } else if (this.delegate != null) {
            this.delegate.loadGDTApk();
        } else {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 13));
        }
    }

    /**
     * Uses the context saved by initialize and does nothing while no delegate exists.
     */
    public final void startInstall(GDTApk gDTApk) {
        if (this.delegate != null) {
            this.delegate.startInstall(this.context, gDTApk);
        }
    }
}
