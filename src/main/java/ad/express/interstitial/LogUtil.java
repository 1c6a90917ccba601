/*
 * Logs long text at info level in 4000-character chunks, each tagged with its start offset.
 */
package ad.express.interstitial;

import android.util.Log;

import com.kit.strings.util;

//日志管理
public class LogUtil {
    public static void logLong(String tag, String msg) {
        // A 9000-character message logs chunks at 0, 4000 and 8000, the last holding 1000
        // characters; shorter messages use a fixed tag.
        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length()) {
                    Log.i(tag + util.decode(new byte[]{}, 140) + i, msg.substring(i, 4000 + i));
                } else {
                    Log.i(tag + util.decode(new byte[]{}, 109) + i, msg.substring(i, msg.length()));
                }
            }
        } else {
            Log.i(util.decode(new byte[]{}, 24), msg);
        }
    }
}
