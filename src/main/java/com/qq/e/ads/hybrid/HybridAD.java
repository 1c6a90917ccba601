/*
 * Wraps a hybrid ad delegate that the factory builds from the stored setting and listener, and
 * forwards URL loads to it. The constructor starts loading at once, and loadLatch is released when
 * the delegate is ready or an error arrives. loadUrl forwards straight away once checkCreated()
 * holds; otherwise a background thread waits up to 30 seconds, then forwards or logs and reports
 * code 2001.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import com.codec.strings.StringUtil;
import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import strings.protect.runtime.codec.core.StringDecoder;

public class HybridAD extends AbstractAD<HADI> implements HADI {
    public HybridADSetting adSetting;
    public HybridADListener listener;
    /**
     * With a count of one, the first countDown from onDelegateReady or onError frees every waiter,
     * and later calls change nothing.
     */
    public CountDownLatch loadLatch = new CountDownLatch(1);

    public HybridAD(Context context, HybridADSetting hybridADSetting, HybridADListener hybridADListener) {
        // Fields are assigned before loading so createAd, which reads them, sees them set.
        this.adSetting = hybridADSetting;
        this.listener = hybridADListener;
        loadAd(context, StringDecoder.decode(new byte[0], 99));
    }

    @Override
    public HADI createAd(Context context, POFactory poFactory, String str, String str2, String str3) {
        return poFactory.getHybridAD(this.adSetting, this.listener);
    }

    @Override
    public void onDelegateReady(HADI hadi) {
        this.loadLatch.countDown();
    }

    @Override
    public void onError(int i) {
        if (this.listener != null) {
            this.listener.onError(AdErrorConvertor.formatErrorCode(i));
        }
        // Released after notifying the listener so a waiting loadUrl thread stops at once instead
        // of running to its 30-second limit.
        this.loadLatch.countDown();
    }

    @Override
    public void loadUrl(final String str) {
        if (!isReady()) {
            return;
        }
        if (checkCreated()) {
            if (this.adInstance != null) {
                this.adInstance.loadUrl(str);
            } else {
                logError(StringUtil.decode(new byte[0], 123));
            }
        } else {
            // Delegate not created yet: wait for it in the background before loading
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String decode;
                    try {
                        // On timeout, await returns false without throwing, so the checks below
                        // decide the outcome in that case too.
                        HybridAD.this.loadLatch.await(30, TimeUnit.SECONDS);
                        if (!HybridAD.this.checkCreated() || HybridAD.this.adInstance == null) {
                            decode = StringDecoder.decode(new byte[0], 55);
                        } else {
                            HybridAD.this.adInstance.loadUrl(str);
                            return;
                        }
                    } catch (InterruptedException unused) {
                        decode = StringUtil.decode(new byte[0], 184);
                    }
                    GDTLogger.e(decode);
                    HybridAD.this.reportErrorCode(2001);
                }
            }).start();
        }
    }
}
