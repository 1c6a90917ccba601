// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.lifecycle.page.PageStatusListener (SDK not served): told when an ad page
// resumes or is left.
package com.kwad.components.core.lifecycle.page;

import com.kwad.components.core.proxy.AdPageProxy;

public interface PageStatusListener {
    void onPageResume(AdPageProxy pageProxy);

    void onPageLeave(AdPageProxy pageProxy);
}
