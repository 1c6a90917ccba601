// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.page.AdPageHost (SDK not served): the ad page view a page
// presenter is made for; the tree's Kuaishou code only passes it on.
package com.kwad.components.core.page;

public class AdPageHost {
}
