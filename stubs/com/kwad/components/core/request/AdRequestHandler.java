// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.request.AdRequestHandler (SDK not served): the hook a
// request carries; the cache dispatcher calls prepare() on its worker thread before the request runs, which tells the
// caller the request starts. Only the members the tree's Kuaishou code uses.
package com.kwad.components.core.request;

public abstract class AdRequestHandler {
    public void onRequestStart() {
    }

    public void prepare() {
        onRequestStart();
    }
}
