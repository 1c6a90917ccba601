/*
 * Drives the interval picker inside a Robolectric AppCompatActivity. showForResult returns a
 * stream the test subscribes to. The pending fragment transaction is then executed so the binding
 * exists, and the list is measured and laid out by hand so its rows become real child views that
 * can be clicked. The second test opens a picker under a tag already held by an open one and
 * records the answer it gets.
 */
package app.settings.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class IntervalPickerDialogTest {

    // The interval picker lists the intervals and hands the picked one back as it closes.
    @Test
    fun pickedIntervalIsHandedBack() {
        // The AppCompat theme is set on the activity before setup, because AppCompat views refuse
        // to inflate without one.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(R.style.Theme_AppCompat_Light)
        }.setup().get()
        val picked = mutableListOf<Int>()
        val dialog = IntervalPickerDialog()
        dialog.showForResult(activity.supportFragmentManager, "interval").subscribe { picked.add(it) }
        // Runs the queued show transaction now, so the dialog's view and binding exist before they
        // are read.
        activity.supportFragmentManager.executePendingTransactions()

        val list = dialog.binding.recyclerView
        // Exact 1080 by 1920 specs followed by layout make the RecyclerView create and bind its
        // rows. Without them it has no children and getChildAt(2) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(6, list.adapter!!.itemCount)
        // Clicks the third row (index 2); the assertion below requires that row to hand back 60.
        list.getChildAt(2).performClick()
        // Drains the main looper so anything the click queued there, such as the result and the
        // dismissal, has run.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(60), picked)
        // A null lookup under the tag shows the dialog removed itself after answering.
        assertNull(activity.supportFragmentManager.findFragmentByTag("interval"))
    }

    @Test
    fun pickerOpenedAgainOverAnOpenOneAnswersTheDefault() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(R.style.Theme_AppCompat_Light)
        }.setup().get()
        // This first picker stays open under the tag "interval". subscribe() with no handler only
        // starts the stream.
        IntervalPickerDialog().showForResult(activity.supportFragmentManager, "interval").subscribe()
        activity.supportFragmentManager.executePendingTransactions()

        val again = mutableListOf<Int>()
        // No transaction or looper run follows, yet the list below already holds 0, so this answer
        // arrives during the call itself.
        IntervalPickerDialog().showForResult(activity.supportFragmentManager, "interval").subscribe { again.add(it) }

        assertEquals(listOf(0), again)
    }
}
