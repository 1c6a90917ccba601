/*
 * Watchdog thread, started by its own constructor, that waits up to timeoutMs on a latch with a
 * count of one. If nothing counts the latch down in time, or the wait is interrupted, finishClient
 * calls zza on the client and sets reported.
 */
package ads.internal.pinger;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AdIdWaiter extends Thread {
    /**
     * The weak reference lets the client be collected; finishClient then does nothing and leaves
     * reported false.
     */
    public final WeakReference<AdvertisingIdClient> clientRef;
    public final CountDownLatch latch;
    public boolean reported;
    public final long timeoutMs;

    public AdIdWaiter(AdvertisingIdClient client, long timeout) {
        this.clientRef = new WeakReference<>(client);
        this.timeoutMs = timeout;
        this.latch = new CountDownLatch(1);
        this.reported = false;
        // The thread starts inside the constructor, so every field must be assigned before this
        // call.
        start();
    }

    public final void finishClient() {
        AdvertisingIdClient client = this.clientRef.get();
        if (client != null) {
            client.zza();
            this.reported = true;
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            // await returns false on timeout. A countDown that arrives in time ends the wait
            // without calling finishClient.
            if (!this.latch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
                finishClient();
            }
        } catch (InterruptedException unused) {
            finishClient();
        }
    }
}
