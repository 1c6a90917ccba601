// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.imageloader.core.assist.FailReason (SDK not served): why an image
// load failed; the tree's Kuaishou code only receives it.
package com.kwad.sdk.core.imageloader.core.assist;

public class FailReason {
}
