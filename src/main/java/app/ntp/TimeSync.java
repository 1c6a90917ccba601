/*
 * Keeps an NTP-corrected clock. syncTime queries time servers on a background executor and records
 * a corrected wall time together with the elapsed-realtime reading at that moment. getTime adds
 * the monotonic time passed since that pair to the corrected time, so later changes to the system
 * clock do not shift the result. Until a sync succeeds, elapsedAtSync stays zero and getTime
 * returns the system clock.
 */
package app.ntp;

import android.os.SystemClock;

import com.s.g.StringDecoder;

import java.util.Date;

import app.message.task.TaskExecutor;

public class TimeSync {
    public static String TAG = "DNTimeUtils";
    private static TimeSync instance;
    private long elapsedAtSync;
    private long ntpTime;
    public boolean synced = false;
    private String[] servers = {};

    public static TimeSync getInstance() {
        if (instance == null) {
            instance = new TimeSync();
        }
        return instance;
    }

    // Falls back to the system clock until a server has answered.
    public Date getTime() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Example: synced at elapsed 10,000 ms with ntpTime 1,000,000 ms, a call at elapsed 15,000
        // returns 1,005,000. A zero elapsedAtSync marks the unsynced state.
        return this.elapsedAtSync == 0 ? new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime() + elapsedRealtime) : new Date((elapsedRealtime - this.elapsedAtSync) + this.ntpTime);
    }

    public void syncTime() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                NtpClient ntpClient = new NtpClient();
                String[] hosts = TimeSync.getServers(TimeSync.this);
                int length = hosts.length;
                // Stops at the first server that answers within the timeout.
                for (int i = 0; i < length; i++) {
                    // Each host gets a 30,000 ms timeout. If none answers, or the list is empty,
                    // no field changes and synced stays false.
                    if (ntpClient.queryServer(hosts[i], 30000)) {
                        LogUtils.debug(TimeSync.TAG, StringDecoder.decode(new byte[]{}, 201) + (((ntpClient.getNtpTime() + SystemClock.elapsedRealtime()) - ntpClient.getElapsedRealtime()) / 1000));
                        TimeSync.this.elapsedAtSync = SystemClock.elapsedRealtime();
                        // The offset is applied to the wall clock read right after elapsedAtSync
                        // is taken, so both values describe nearly the same moment.
                        TimeSync.this.ntpTime = System.currentTimeMillis() + ntpClient.getOffset();
                        TimeSync.this.synced = true;
                        return;
                    }
                }
            }
        });
    }

    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Both static setters return the value they stored and leave synced unchanged; setting
     * elapsedAtSync to 0 makes getTime fall back to the system clock.
     */
    public static long setNtpTime(TimeSync timeSync, long time) {
        timeSync.ntpTime = time;
        return time;
    }

    public static long setElapsedAtSync(TimeSync timeSync, long elapsed) {
        timeSync.elapsedAtSync = elapsed;
        return elapsed;
    }

    public static String[] getServers(TimeSync timeSync) {
        return timeSync.servers;
    }
}
