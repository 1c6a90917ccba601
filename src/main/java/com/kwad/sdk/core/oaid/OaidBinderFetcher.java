/*
 * Binds to a service through an intent that carries both an action and an explicit component. It
 * waits for the binder in a one-slot queue that onServiceConnected fills, reads the identifier
 * through a service proxy, and unbinds. The method returns the empty string when the bind is
 * refused or any step throws.
 */
package com.kwad.sdk.core.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.strings.decoder.StringDecoderUtil;

import java.util.concurrent.LinkedBlockingQueue;

import stringprotect.runtime.support.decoder.impl.StringDecoder;
import com.kwad.sdk.core.oaid.aidl.OaidServiceProxy;

public final class OaidBinderFetcher {
    /**
     * Holds at most one binder, handing it from the connection callback to the thread waiting in
     * getOAID.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                binderQueue.put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public OaidBinderFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String oaid = "";
        Intent intent = new Intent();
        try {
            intent.setAction(StringDecoder.decode(new byte[]{}, 168));
            // The component names both the package and the class, which makes the intent explicit
            // as bindService requires.
            intent.setComponent(new ComponentName(StringDecoderUtil.decode(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 248)));
            boolean bindSuccessful = this.mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            if (bindSuccessful) {
                try {
                    // This waits with no timeout, so calling it on the main thread, where
                    // onServiceConnected is delivered, would block forever.
                    IBinder binder = this.binderQueue.take();
                    oaid = new OaidServiceProxy(binder).getID();
                    new StringBuilder(StringDecoderUtil.decode(new byte[]{}, 97)).append(oaid);
                } catch (Exception e) {
                } finally {
                    // Runs whether or not getID throws, so every successful bind is paired with an
                    // unbind.
                    this.mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception e) {
        }
        return oaid;
    }
}
