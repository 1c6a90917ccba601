/*
 * Chooses the monitor by a permission check. When the permission is granted it returns a
 * DefaultConnectivityMonitor; otherwise it returns the do-nothing NullConnectivityMonitor, so
 * callers never need a permission check of their own. When debug logging is enabled for its tag,
 * it also logs which way the check went.
 */
package app.lifecycle;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.text.codec.impl.strings.StringDecoder;
import app.databinding.LogBackend;
import com.kit.text.EncodedStrings;

public class DefaultConnectivityMonitorFactory implements ConnectivityMonitorFactory {
    private static final String encodedKeyA = EncodedStrings.decode(new byte[]{}, 175);

    private static final String encodedKeyB = EncodedStrings.decode(new byte[]{}, 224);

    @NonNull
    @Override
    public ConnectivityMonitor createHandler(@NonNull Context context, @NonNull ConnectivityMonitor.Options options) {
        // Only PERMISSION_GRANTED counts as granted; any other result falls back to the null
        // monitor.
        boolean hasPermission = ContextCompat.checkSelfPermission(context, EncodedStrings.decode(new byte[]{}, 203)) == PackageManager.PERMISSION_GRANTED;
        // The isLoggable guard means the log strings are built only when debug output is on.
        if (LogBackend.LogHelper.isLoggable(StringDecoder.decode(new byte[]{}, 245), Log.DEBUG)) {
            LogBackend.LogHelper.logTagged(StringDecoder.decode(new byte[]{}, 28), hasPermission ? StringDecoder.decode(new byte[]{}, 242) : StringDecoder.decode(new byte[]{}, 246));
        }
        return (hasPermission) ? new DefaultConnectivityMonitor(context, options) : new NullConnectivityMonitor();
    }
}
