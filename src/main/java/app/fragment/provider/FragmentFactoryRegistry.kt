/*
 * Holds one process-wide, settable factory that builds a Fragment from an Int and a FragmentSpec.
 */
package app.fragment.provider

import ad.config.model.AdConfig2
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.functions.BiFunction

object FragmentFactoryRegistry {

    /**
     * Stays null until assigned, so callers must null-check before invoking apply.
     */
    var factory: BiFunction<Int, FragmentSpec, Fragment>? = null

    class FragmentSpec(val host: AdConfig2, val retained: Boolean, val animated: Boolean = false) {
        var attached = false
    }

}
