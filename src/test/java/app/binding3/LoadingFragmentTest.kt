/*
 * Adds the security check page to an AppCompat activity that is created and started but not
 * resumed or visible. After pending main-thread work has run, the page's list must hold four rows.
 */
package app.binding3

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingFragmentTest {

    // The security check page runs its checks on start and lists the four results.
    // The host is started, not shown: a row's colour is a hidden string, which Color.parseColor rejects.
    @Test
    fun pageListsTheFourChecks() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.create().start().get()
        val fragment = LoadingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs whatever the page posted while starting, so results handed back through the main
        // thread are in the adapter before counting.
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.tdc)
        // The count comes from the adapter, which needs no rows to be laid out or bound.
        assertEquals(4, list.adapter!!.itemCount)
    }
}
