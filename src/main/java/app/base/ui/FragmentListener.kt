/*
 * Implementers receive the fragment itself on every resume and pause.
 */
package app.base.ui

import androidx.fragment.app.Fragment

/** Told when a page fragment ([BaseFragment2]) is resumed or paused. */
interface FragmentListener {
    fun onFragmentResumed(fragment: Fragment)
    fun onFragmentPaused(fragment: Fragment)
}
