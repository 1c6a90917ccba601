/*
 * Returns the same Fragment instance, given at construction, every time it is invoked.
 */
package app.pag.flow.player

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
