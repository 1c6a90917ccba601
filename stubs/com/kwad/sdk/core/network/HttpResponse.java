// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.HttpResponse (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.network;

public class HttpResponse {
    public Object code;
    public Object httpCode;
    public Object body;
    public Object exception;
    public Object statusCode;
    public Object content;
}
