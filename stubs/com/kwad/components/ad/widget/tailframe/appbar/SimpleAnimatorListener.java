// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener
// (SDK not served): an animator listener whose callbacks do nothing unless overridden.
package com.kwad.components.ad.widget.tailframe.appbar;

import android.animation.AnimatorListenerAdapter;

public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
