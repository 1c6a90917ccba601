/*
 * Counts ad events and outcomes, and reports milestone, burst, request-rate and failure-streak
 * events through dispatch, which sends each one to both StatsReporter and EventReporter. onEvent
 * is the main entry point. It bumps the counters, checks for a burst of events, calls reportStatus
 * for milestone counts and, when the string passes isAllowed, records a failure in a 16-slot ring
 * that recordSuccess also writes. trackRequest counts requests per time window on its own. Ring
 * updates happen while holding the recentStates lock.
 */
package ad.core.slot;

import android.text.TextUtils;

import com.codec.bytes.ByteDecoder;
import com.velraria.DeviceInfo;
import com.app.ads.tracking.EventReporter;
import app.core.singleton.Singleton;
import app.storage.LogUtils;
import analytics.report.net.config.StatsReporter;
import app.util.text.codec.impl.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EventTracker extends Singleton {
    private static final EventTracker instance = new EventTracker();
    /**
     * Total onEvent calls; only ever incremented, so each milestone in reportStatus can match at
     * most once.
     */
    private int eventCount;
    private int stageCount;
    /**
     * Grows until a failure alert resets it; the slot in use is ringIndex % 16.
     */
    private int ringIndex;
    // Ring buffer of the last 16 outcomes: 1 = success, 2 = failure
    private final int[] recentStates = new int[16];
    /**
     * Number of ring slots that hold 2, kept in step by recordSuccess and onEvent as slots are
     * overwritten.
     */
    private int failureCount;
    private ArrayList<Long> timestamps = new ArrayList<>();
    private int requestCount;
    private long lastWindowStart;

    /**
     * Returns false for empty input and for any input whose lowercase form contains one of three
     * decoder-produced strings; only allowed strings reach the ring or the request counter.
     */
    private boolean isAllowed(String allowed) {
        if (TextUtils.isEmpty(allowed)) return false;
        String allowedLower = allowed.toLowerCase();
        boolean beta = allowedLower.contains(ByteDecoder.decode(new byte[]{}, 181));
        boolean alpha = allowedLower.contains(ByteDecoder.decode(new byte[]{}, 186));
        boolean dev = allowedLower.contains(StringDecoder.decode(new byte[]{}, 177));
        return !beta && !alpha && !dev;
    }

    private void sendSummary() {
        track(ByteDecoder.decode(new byte[]{}, 122));
        LogUtils.debugMessage(ByteDecoder.decode(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 90));
    }

    private void sendAlert() {
        track(ByteDecoder.decode(new byte[]{}, 100));
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 21));
    }

    public static EventTracker getTracker() {
        return instance;
    }

    public void recordSuccess(String s) {
        if (!isAllowed(s)) return;
        synchronized (recentStates) {
            LogUtils.logDebug(ByteDecoder.decode(new byte[]{}, 173),
                    ByteDecoder.decode(new byte[]{83, 60, 80, 52, 72, 25, 121, -127, -55, -54, -113, 54, 94, 52,
                            53, -50, 39, -36, 21, 49, -105, -27, 68, -17, -96, 83, 66, 92, -95, 109, -37, -121,
                            -89, -86, -56}, 223) +
                            ringIndex + ByteDecoder.decode(new byte[]{}, 211) + failureCount);
            // Checks the slot about to be overwritten; if it held a failure, that failure leaves
            // the count. For example, ringIndex 17 reuses slot 1.
            int oldIndex = ringIndex % 16;
            if (recentStates[oldIndex] == 2) {
                failureCount--;
            }
            recentStates[ringIndex++ % 16] = 1;
        }
    }

    public void trackRequest(String message) {
        if (!isAllowed(message)) return;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 235), ByteDecoder.decode(new byte[]{}, 95)
                + requestCount + StringDecoder.decode(new byte[]{}, 190)
                + lastWindowStart);
        long now = DeviceInfo.getElapsedRealtime();
        // Start a new counting window after a minute or if the clock went backwards
        if ((now - lastWindowStart) > 60000 || (now - lastWindowStart) < 0) {
            lastWindowStart = DeviceInfo.getElapsedRealtime();
            requestCount = 0;
        }
        requestCount += 1;
        // The 101st request inside one window resets the window and sends a summary, so a summary
        // needs 101 requests in a row without a window restart.
        if (requestCount > 100) {
            lastWindowStart = DeviceInfo.getElapsedRealtime();
            requestCount = 0;
            sendSummary();
        }
    }

    public void reportStatus() {
        // Matches exact values only, and onEvent calls this after every increment, so each
        // milestone fires once as the count passes it.
        switch (eventCount) {
            case 20:
                track(StringDecoder.decode(new byte[]{}, 5));
                break;
            case 30:
                track(ByteDecoder.decode(new byte[]{}, 50));
                break;
            case 40:
                track(ByteDecoder.decode(new byte[]{}, 166));
                break;
            case 50:
                track(ByteDecoder.decode(new byte[]{}, 44));
                break;
        }
        switch (stageCount) {
            case 10:
                track(StringDecoder.decode(new byte[]{}, 34));
                break;
            case 20:
                track(StringDecoder.decode(new byte[]{}, 210));
                break;
            case 30:
                track(StringDecoder.decode(new byte[]{}, 181));
                break;
        }
    }

    public void track(String event) {
        dispatch(event, null);
    }

    public void reportMetrics(Map<String, String> metrics) {
        dispatch(StringDecoder.decode(new byte[]{}, 85), metrics);
        LogUtils.debugMessage(ByteDecoder.decode(new byte[]{}, 118), StringDecoder.decode(new byte[]{}, 221));
    }

    public void onEvent(String er) {
        eventCount++;
        // A null string throws here, before any counting.
        if (er.equals(StringDecoder.decode(new byte[]{}, 216))) {
            stageCount++;
        }
        // Keeps the times of the last nine events to detect bursts
        if (timestamps.size() < 9) {
            timestamps.add(DeviceInfo.getElapsedRealtime());
        } else if (timestamps.size() == 9) {
            // With nine times stored, the tenth event is compared with the oldest. Ten events
            // within 180 units of getElapsedRealtime count as a burst and restart collection;
            // otherwise the window slides by one.
            if ((DeviceInfo.getElapsedRealtime() - timestamps.get(0)) <= 180) {
                timestamps.clear();
                track(ByteDecoder.decode(new byte[]{}, 66));
            } else {
                timestamps.remove(0);
                timestamps.add(DeviceInfo.getElapsedRealtime());
            }
        }
        reportStatus();
        // The counters and burst check above run for every event, but only allowed strings are
        // recorded as failures.
        if (!isAllowed(er)) return;
        synchronized (recentStates) {
            LogUtils.logDebug(ByteDecoder.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 135) + ringIndex +
                    StringDecoder.decode(new byte[]{}, 214) + failureCount);
            int oldIndex = ringIndex % 16;
            // Counts a new failure only if the overwritten slot did not already hold one, so
            // failureCount never exceeds 16.
            if (recentStates[oldIndex] != 2) {
                failureCount++;
            }
            recentStates[ringIndex++ % 16] = 2;
            LogUtils.logDebug(ByteDecoder.decode(new byte[]{}, 61), ByteDecoder.decode(new byte[]{}, 14) + ringIndex
                    + StringDecoder.decode(new byte[]{}, 150) + failureCount);
            // Six failures among the last 16 outcomes raise an alert. Zeroing the index, the count
            // and every slot means the next alert needs six fresh failures.
            if (failureCount >= 6) {
                sendAlert();
                ringIndex = 0;
                failureCount = 0;
                System.arraycopy(new int[16], 0, recentStates, 0, 16);
            }
        }
    }

    /**
     * A null params map selects StatsReporter's plain event call. Exceptions from StatsReporter
     * propagate, while those from EventReporter are swallowed.
     */
    public void dispatch(String event, Map<String, String> params) {
        if (params != null) {
            StatsReporter.reportWithParams(event, params);
        } else {
            StatsReporter.reportEvent(event);
        }
        try {
            // Widens the String map into the Object-valued map EventReporter takes; an empty map
            // stands in for null params.
            Map<String, Object> safeParams = new HashMap<>();
            if (params != null) {
                safeParams.putAll(params);
            }
            EventReporter.trackEventWithParams(event, safeParams);
        } catch (Exception ignored) {
        }
    }
}
