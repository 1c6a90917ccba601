// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.widget.ResourcePairSupplier (SDK not served):
// handed to an icon view; no members are called on it.
package com.kwad.components.core.widget;

public class ResourcePairSupplier {
}
