/*
 * Hosts TabPageFragment in the window's content view and does nothing else.
 */
package app.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.util.FragmentHelper
import app.tabs.fragment.TabPageFragment

/** The main screen: hosts the tab page (its tabs come from the tab registry). */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores the existing tab
        // page, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentHelper.replaceFragment(supportFragmentManager, TabPageFragment(), android.R.id.content, TabPageFragment::class.java.simpleName)
        }
    }
}
