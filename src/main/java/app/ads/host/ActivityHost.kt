/*
 * getActivity may return null, while getContainer is declared non-null.
 */
package app.ads.host

import android.app.Activity
import android.view.ViewGroup

/** Where an ad is shown: the activity it belongs to and the container it goes into. */
interface ActivityHost {
    fun getActivity(): Activity?

    fun getContainer(): ViewGroup
}
