package app.base.ui

import androidx.fragment.app.Fragment

/** Told when a BaseFragment2 it was handed to (listenerRef) resumes or pauses. */
interface FragmentListener {
    fun onFragmentResumed(fragment: Fragment)
    fun onFragmentPaused(fragment: Fragment)
}
