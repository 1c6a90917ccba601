/*
 * Destination for network log lines; DEFAULT passes only the message and level to OkHttp's
 * Platform logger and drops the tag.
 */
package app.sdk.core.common.base.network.logging;

import okhttp3.internal.platform.Platform;

public interface LogSink {

    public static final LogSink DEFAULT = new LogSink() {

        @Override
        public void write(int level, String tag, String msg) {
            Platform.get().log(msg, level, null);
        }
    };

    public void write(int level, String tag, String msg);

}
