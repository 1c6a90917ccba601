// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.widget.tailframe.appbar;

public class SimpleAnimatorListener {
}
