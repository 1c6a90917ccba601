/*
 * Puts SelectableAdapter into a RecyclerView in a themed activity, gives it four modes (1, 2, 3,
 * 0) and selects position 2. It then lays the list out at 1080 x 1920 so every row is bound. Each
 * row's badge visibility, mode icon and selection icon are read back through the resource ids the
 * drawable shadows record.
 */
package app.home.list.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectableAdapterTest {

    // The power-saving mode list shows each mode of HandlerRegistry, the auto-applied one
    // with its badge, and marks the selected row.
    @Test
    fun showsTheModesAndMarksTheSelectedOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // setTheme runs before setup() creates the activity, so the rows inflate under an
            // AppCompat theme.
            it.get().setTheme(R.style.Theme_AppCompat_Light)
        }.setup().get()
        val adapter = SelectableAdapter()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.setList(listOf(1, 2, 3, 0))
        adapter.setSelectedPosition(2)
        // Measuring and laying out by hand binds the rows at once. All four fit in 1920 pixels, so
        // childCount is 4.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        assertEquals(4, list.childCount)
        val badges = (0 until 4).map { list.getChildAt(it).findViewById<View>(R.id.autoSaveBadge).visibility }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), badges)
        assertEquals(R.drawable.ic_mode_one,
            shadowOf(list.getChildAt(0).findViewById<ImageView>(R.id.iconImage).drawable).createdFromResId)
        val marks = (0 until 4).map {
            shadowOf(list.getChildAt(it).findViewById<ImageView>(R.id.selectionIcon).drawable).createdFromResId
        }
        // Only index 2, the selected position, shows dz2; every other row keeps ui9.
        assertEquals(listOf(R.drawable.ui9, R.drawable.ui9, R.drawable.dz2, R.drawable.ui9), marks)
    }
}
