// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.lifecycle.page.PageStatusAdapter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.lifecycle.page;

public class PageStatusAdapter {
}
