/*
 * Binds to a service picked by action and package and waits for its binder in a one-slot queue. It
 * then reads an identifier string and a tracking-limited flag through an identity proxy and
 * unbinds. Only the identifier is returned; a refused bind or any exception gives the empty
 * string.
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
import com.kwad.sdk.core.oaid.aidl.IdentityServiceProxy;

public final class PackageOaidFetcher {
    /**
     * The binder passes from onServiceConnected to getOAID through this capacity-1 queue.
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

    public PackageOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String oaid = "";
        try {
            Intent intent = new Intent(StringDecoderUtil.decode(new byte[]{}, 147));
            intent.setPackage(StringDecoder.decode(new byte[]{}, 224));
            // A false return means no service matched or binding was refused; oaid then stays
            // empty and nothing is unbound.
            boolean bindSuccessful = this.mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            if (bindSuccessful) {
                try {
                    // The wait has no timeout; getOAID must be called off the main thread, where
                    // the connection callback arrives.
                    IBinder binder = this.binderQueue.take();
                    IdentityServiceProxy identityServiceProxy = new IdentityServiceProxy(binder);
                    oaid = identityServiceProxy.getIdString();
                    // The flag is read from the service but neither stored nor returned.
                    boolean trackingLimited = identityServiceProxy.isTrackingLimited();
                    new StringBuilder(StringDecoderUtil.decode(new byte[]{}, 47)).append(oaid).append(StringDecoderUtil.decode(new byte[]{}, 110)).append(trackingLimited);
                } catch (Exception e) {
                } finally {
                    // Releases the binding even when a proxy call throws.
                    this.mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception e) {
        }
        return oaid;
    }
}
