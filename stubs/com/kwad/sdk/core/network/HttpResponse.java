// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.HttpResponse (SDK not served): only the members
// the tree's Kuaishou code uses.
package com.kwad.sdk.core.network;

public class HttpResponse {
    public int code;
    public int httpCode;
    public String body;
    public Exception exception;
    public int statusCode;
    public String content;
}
