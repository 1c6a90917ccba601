package app.ui.info.dialog

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The full-screen page dialog shows the title it is handed, then asks the router for its page. */
@RunWith(RobolectricTestRunner::class)
class InfoDialogFragmentTest {

    @Test
    fun showsTheHandedTitleThenStopsAtItsHiddenPageRoute() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // The three argument keys are hidden strings (""), so title, subtitle and message read the same value.
        val dialog = InfoDialogFragment.create().apply { arguments = Bundle().apply { putString("", "Terms") } }
        dialog.show(activity.supportFragmentManager, InfoDialogFragment.TAG)

        // The page comes from a hidden ARouter path, which ARouter rejects.
        assertThrows(HandlerException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("Terms", dialog.title)
        assertEquals("Terms", dialog.requireDialog().findViewById<Toolbar>(R.id.toolbar).title)
    }

    // Made by create() with no arguments, the dialog's title, subtitle and message stay empty.
    @Test
    fun withoutArgumentsTheTextsStayEmpty() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val dialog = InfoDialogFragment.create()
        dialog.show(controller.setup().get().supportFragmentManager, InfoDialogFragment.TAG)

        assertThrows(HandlerException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(listOf("", "", ""), listOf(dialog.title, dialog.subtitle, dialog.message))
    }
}
