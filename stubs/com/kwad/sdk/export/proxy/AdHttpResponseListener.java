// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.export.proxy.AdHttpResponseListener (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.export.proxy;

public class AdHttpResponseListener {
}
