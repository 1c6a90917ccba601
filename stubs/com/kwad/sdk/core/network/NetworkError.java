// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.NetworkError (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.network;

public class NetworkError {
    public Object errorCode;
    public Object msg;
    public static int TIMEOUT;
    public static int REQUEST_FAILED;
    public static Object timeoutError;
    public static Object unknownError;
    public static int DATA_EMPTY;
    public static int PARSE_ERROR;
}
