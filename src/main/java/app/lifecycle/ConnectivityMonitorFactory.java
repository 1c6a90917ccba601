/*
 * Contract for building a connectivity monitor that works for a given context and reports to the
 * given options.
 */
package app.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ConnectivityMonitorFactory {

    @NonNull
    ConnectivityMonitor createHandler(@NonNull Context context, @NonNull ConnectivityMonitor.Options options);
}
