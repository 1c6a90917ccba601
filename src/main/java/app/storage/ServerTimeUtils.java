/*
 * Keeps a server-aligned clock: syncTime queries each host over NTP on a background task, and the
 * first answer pins an offset-corrected wall time to the elapsedRealtime reading taken at that
 * moment. getServerDate then adds the time elapsed since that pin, and uses the device clock until
 * a sync has stored a base.
 */
package app.storage;

import app.ntp.NtpClient;

import android.os.SystemClock;

import app.message.task.TaskExecutor;
import util.ObfuscatedStrings;

import java.util.Date;

public class ServerTimeUtils {
    public static String TAG = "DNTimeUtils";
    private static ServerTimeUtils instance;
    private long serverTimeMillis;
    private String[] hosts = new String[0];
    private long elapsedBase;
    public boolean synced = false;

    public static long setServerTimeMillis(ServerTimeUtils utils, long j) {
        utils.serverTimeMillis = j;
        return j;
    }

    public static String[] getHosts(ServerTimeUtils utils) {
        return utils.hosts;
    }

    public static ServerTimeUtils getInstance() {
        if (instance == null) {
            instance = new ServerTimeUtils();
        }
        return instance;
    }

    public static long setElapsedBase(ServerTimeUtils utils, long j) {
        utils.elapsedBase = j;
        return j;
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public Date getServerDate() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (this.elapsedBase == 0) {
            // Not synced yet: fall back to the device clock
            return new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime() + elapsedRealtime);
        }
        // After sync the result is serverTimeMillis plus the time since elapsedBase: with
        // 1,000,000 stored at base 50,000 and a current reading of 52,000, it returns 1,002,000.
        return new Date(this.serverTimeMillis - (this.elapsedBase - elapsedRealtime));
    }

    public void syncTime() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                NtpClient timeProbe = new NtpClient();
                // Hosts are tried in order and the return stops at the first success; with an
                // empty host list nothing runs and synced stays false.
                for (String query : ServerTimeUtils.getHosts(ServerTimeUtils.this)) {
                    if (timeProbe.queryServer(query, 30000)) {
                        // NTP time advanced by the elapsed time since the probe, divided down to
                        // seconds; the value is only logged.
                        long elapsedRealtime = ((timeProbe.getNtpTime() + SystemClock.elapsedRealtime()) - timeProbe.getElapsedRealtime()) / 1000;
                        LogUtils.logDebug(ServerTimeUtils.TAG, ObfuscatedStrings.decode(new byte[0], 107) + elapsedRealtime);
                        // The base and the corrected wall time are captured back to back so the
                        // difference getServerDate computes stays consistent.
                        ServerTimeUtils.setElapsedBase(ServerTimeUtils.this, SystemClock.elapsedRealtime());
                        ServerTimeUtils.setServerTimeMillis(ServerTimeUtils.this, System.currentTimeMillis() + timeProbe.getOffset());
                        ServerTimeUtils.this.synced = true;
                        return;
                    }
                }
            }
        });
    }
}
