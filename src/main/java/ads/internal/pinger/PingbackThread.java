/*
 * Thread that adds each map entry as a query parameter to a fixed pagead2.googlesyndication.com
 * gen_204 URL and passes the built string to zzc.zza.
 */
package ads.internal.pinger;

import android.net.Uri;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.identifier.zzc;

import java.util.Map;
import java.util.Set;

public final class PingbackThread extends Thread {
    public final Map params;

    /**
     * Only the map is stored; the client argument is not used.
     */
    public PingbackThread(AdvertisingIdClient advertisingIdClient, Map map) {
        this.params = map;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        String str;
        Map map = this.params;
        Uri.Builder buildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
        // Keys and values are cast to String, so an entry of any other type throws
        // ClassCastException on this thread before the URL is passed on.
        for (String str2 : (Set<String>) map.keySet()) {
            buildUpon.appendQueryParameter(str2, (String) map.get(str2));
        }
        str = buildUpon.build().toString();
        zzc.zza(str);
    }
}
