package app.sdk.core.common.base.network.logging;

import ads.core.request.AdRequest;

public interface LogSink {

    public static final LogSink DEFAULT = new LogSink() {

        @Override
        public void write(int level, String tag, String msg) {
            AdRequest.showConsentStatic().log(msg, level, null);
        }
    };

    public void write(int level, String tag, String msg);

}
