// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.NetworkError (SDK not served): only the members
// the tree's Kuaishou code uses; the SDK's codes and messages are not known here.
package com.kwad.sdk.core.network;

public class NetworkError {
    public static final NetworkError TIMEOUT = new NetworkError(-1, "");
    public static final NetworkError REQUEST_FAILED = new NetworkError(-1, "");
    public static final NetworkError timeoutError = new NetworkError(-1, "");
    public static final NetworkError unknownError = new NetworkError(-1, "");
    public static final NetworkError DATA_EMPTY = new NetworkError(-1, "");
    public static final NetworkError PARSE_ERROR = new NetworkError(-1, "");

    public final int errorCode;
    public final String msg;

    public NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
