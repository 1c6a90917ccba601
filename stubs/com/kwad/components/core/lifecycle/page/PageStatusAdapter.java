// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.lifecycle.page.PageStatusAdapter (SDK not served): a page status listener
// with empty callbacks.
package com.kwad.components.core.lifecycle.page;

import com.kwad.components.core.proxy.AdPageProxy;

public class PageStatusAdapter implements PageStatusListener {
    @Override
    public void onPageResume(AdPageProxy pageProxy) {
    }

    @Override
    public void onPageLeave(AdPageProxy pageProxy) {
    }
}
