// Stand-in for the device's network-statistics service ("netstats"), which the Robolectric host does not publish.
// It answers only what NetworkStatsManager.querySummary calls: a usage-stats session whose per-uid summary holds the
// buckets given for the queried network type (Wi-Fi or mobile) whose time lies in the queried range, in the order given.
// It holds no buckets until a run or a test adds some, and makes up no traffic.
package device.net;

import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkTemplate;
import android.os.SystemClock;
import java.util.ArrayList;
import java.util.List;

public class NetworkStatsService extends INetworkStatsService.Default {

    private static final class Bucket {
        final int networkType;
        final int uid;
        final long rxBytes;
        final long txBytes;
        final long time;

        Bucket(int networkType, int uid, long rxBytes, long txBytes, long time) {
            this.networkType = networkType;
            this.uid = uid;
            this.rxBytes = rxBytes;
            this.txBytes = txBytes;
            this.time = time;
        }
    }

    private final List<Bucket> buckets = new ArrayList<>();

    /** Adds the traffic of one uid on a network type (ConnectivityManager.TYPE_WIFI or TYPE_MOBILE) at a time. */
    public synchronized void addBucket(int networkType, int uid, long rxBytes, long txBytes, long time) {
        buckets.add(new Bucket(networkType, uid, rxBytes, txBytes, time));
    }

    private synchronized NetworkStats summary(NetworkTemplate template, long start, long end) {
        // Every match rule other than Wi-Fi, ethernet included, selects the mobile buckets, unlike
        // the real service, which matches each template by its own rule.
        int networkType = template.getMatchRule() == NetworkTemplate.MATCH_WIFI
                ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE;
        NetworkStats stats = new NetworkStats(SystemClock.elapsedRealtime(), buckets.size());
        for (Bucket bucket : buckets) {
            // A bucket counts when its single time lies in [start, end], both ends included;
            // several buckets of one uid stay separate entries, and packet and operation counts
            // are zero.
            if (bucket.networkType == networkType && bucket.time >= start && bucket.time <= end) {
                stats = stats.insertEntry(new NetworkStats.Entry(NetworkStats.IFACE_ALL, bucket.uid,
                        NetworkStats.SET_DEFAULT, NetworkStats.TAG_NONE, NetworkStats.METERED_ALL,
                        NetworkStats.ROAMING_ALL, NetworkStats.DEFAULT_NETWORK_ALL,
                        bucket.rxBytes, 0L, bucket.txBytes, 0L, 0L));
            }
        }
        return stats;
    }

    @Override
    public INetworkStatsSession openSessionForUsageStats(int flags, String callingPackage) {
        return new INetworkStatsSession.Default() {
            @Override
            public NetworkStats getSummaryForAllUid(NetworkTemplate template, long start, long end,
                                                    boolean includeTags) {
                return summary(template, start, end);
            }
        };
    }
}
