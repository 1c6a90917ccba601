// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.resource.model.HttpResponseDetail (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.webview.resource.model;

public class HttpResponseDetail extends com.kwad.sdk.core.response.model.BaseJsonModel {
}
