/*
 * Sends four one-off reports at fixed delays after scheduleReports is called, each through
 * ActivityState with the report tag also stored in a map under one key. The singleton holds no
 * state, and the static report method can be called directly. All four tasks share one Timer,
 * which the last task cancels.
 */
package app.device.info2;

import com.kit.util.ByteDecoder;
import app.common.text.codec.strings.StringDecoder;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ScheduledReporter {
    private static ScheduledReporter instance;

    private ScheduledReporter() {
    }

    public static void report(String tag) {
        sendReport(tag);
    }

    /**
     * Builds a fresh map on each call, so each report carries only its own tag entry.
     */
    private static void sendReport(String tag) {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put(ByteDecoder.decode(new byte[]{}, 43), tag);
        ActivityState.getInstance().report(tag, data);
    }


    public static ScheduledReporter getInstance() {
        if (instance == null) {
            instance = new ScheduledReporter();
        }
        return instance;
    }

    public void scheduleReports() {
        try {
            // Delays count from this call: 60000, 180000, 300000 and 600000 ms, that is 1, 3, 5
            // and 10 minutes.
            final Timer scheduler = new Timer();
            scheduler.schedule(new TimerTask() {
                @Override
                public void run() {
                    report(StringDecoder.decode(new byte[]{}, 68));
                }
            }, 60000);
            scheduler.schedule(new TimerTask() {
                @Override
                public void run() {
                    report(StringDecoder.decode(new byte[]{}, 211));
                }
            }, 180000);
            scheduler.schedule(new TimerTask() {
                @Override
                public void run() {
                    report(StringDecoder.decode(new byte[]{}, 71));
                }
            }, 300000);
            scheduler.schedule(new TimerTask() {
                @Override
                public void run() {
                    report(StringDecoder.decode(new byte[]{}, 233));
                    // Last report: shut the timer down
                    if (scheduler != null) {
                        // Cancelling from inside the last task lets the Timer thread end after
                        // this run, since no tasks remain.
                        scheduler.cancel();
                        scheduler.purge();
                    }
                }
            }, 600000);
        } catch (Throwable e) {
            // Only errors raised while scheduling land here; they are printed and not passed to
            // the caller.
            e.printStackTrace();
        }
    }
}
