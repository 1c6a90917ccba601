/*
 * Calls initBar after the superclass has handled view creation, unless a subclass makes
 * isBarEnabled return false; initBar does nothing until overridden.
 */
package app.bar.components

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/** A fragment that styles the system bars for its screen when [isBarEnabled]. */
abstract class BarFragment : Fragment() {

    open fun isBarEnabled(): Boolean = true

    open fun initBar() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isBarEnabled()) initBar()
    }
}
