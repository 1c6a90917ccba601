// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.log.api.LogSink (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.log.api;

public interface LogSink {
    default void d(String p0, String p1) {  }
    default void v(String p0, String p1, boolean p2) {  }
    default void e(String p0, String p1) {  }
    default void i(String p0, String p1) {  }
    default void printStackTraceOnly(Throwable p0) {  }
    default void v(String p0, String p1) {  }
    default void w(String p0, String p1) {  }
    default void w(String p0, String p1, boolean p2) {  }
}
