/*
 * Periodically logs a debug line, flushes cached events in DataStore and then uploads pending and
 * cached reports through ReportStore. One shared instance owns a single Timer that stop cancels
 * and clears, and start recreates when needed.
 */
package app.device.info2;

import com.kit.util.ByteDecoder;
import app.storage.LogUtils;
import app.device.cache.DataStore;
import app.db.helpers.ReportStore;

import java.util.Timer;
import java.util.TimerTask;

public class HeartbeatTimer {

    private static HeartbeatTimer instance;
    private Timer timer;

    private HeartbeatTimer() {
        if(timer == null){
            timer = new Timer();
        }
    }

    public static HeartbeatTimer getInstance() {
        if (instance == null) {
            instance = new HeartbeatTimer();
        }
        return instance;
    }

    public void stop(){
        if(timer != null){
            timer.cancel();
            // A cancelled Timer cannot schedule again, so clearing the reference lets start build
            // a new one.
            timer = null;
        }
    }

    /**
     * A cache timeout of 30 gives a first run after 30000 ms, then one every 30000 ms.
     */
    public void start(){
        if(timer == null){
            timer = new Timer();
        }
        // Period and initial delay are the cache timeout, in seconds
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtils.debugTagged(ByteDecoder.decode(new byte[]{}, 123), ByteDecoder.decode(new byte[]{}, 168));
                DataStore.getInstance().flushCachedEvents();
                ReportStore.getInstance().uploadPending();
                ReportStore.getInstance().uploadCache();
            }
        }, DataStore.getInstance().getCacheTimeout() * 1000, DataStore.getInstance().getCacheTimeout() * 1000
        );
    }
}
