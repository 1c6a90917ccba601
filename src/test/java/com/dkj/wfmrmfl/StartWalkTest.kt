package com.dkj.wfmrmfl

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.main.MainActivity
import app.model3.AgreementDialogFragment
import app.ui.dialog3.MessageFragment
import com.google.android.material.tabs.TabLayout
import com.ixtebex.zeb.HostActivity
import com.ixtebex.zeb.HostActivityTest
import com.ixtebex.zeb.HostActivityTest.Companion.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: the loading page, the agreement (tick, agree), the
 * main screen's tabs and the first tab's page. Each control the code uses has a size, lies on the screen clear of the
 * bars, and takes the touch given at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class StartWalkTest {

    @Test
    fun walkFromTheStartByTouch() {
        HostActivityTest.nameLoadingPageRoute()
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, HostActivity::class.java.name)
        val host = Robolectric.buildActivity(HostActivity::class.java, launch).setup().get()
        val hostScreen = host.window.decorView
        assertShown(hostScreen, R.id.progress_bar, R.id.progress_text)

        val tag = AgreementDialogFragment::class.java.name
        runUntil(60) { host.supportFragmentManager.findFragmentByTag(tag) != null }
        val dialog = (host.supportFragmentManager.findFragmentByTag(tag) as AgreementDialogFragment).requireDialog()
        val panel = dialog.window!!.decorView
        val room = frame(hostScreen.findViewById(android.R.id.content))
        assertTrue("agreement ${panel.width}x${panel.height} larger than the screen $room", panel.width <= room.width() && panel.height <= room.height())
        assertShown(panel, R.id.agreement_text, R.id.policy_text, R.id.agree_check_box, R.id.exit_button, R.id.agree_button)
        val box = dialog.findViewById<CheckBox>(R.id.agree_check_box)
        touch(panel, box)
        assertTrue("the check box did not toggle", box.isChecked)
        touch(panel, dialog.findViewById(R.id.agree_button))
        runUntil(60) { host.isFinishing }
        val next = shadowOf(host).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        runUntil(2) { false }
        val screen = main.window.decorView
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertTrue("no tabs", tabs.tabCount > 0)
        for (i in (1 until tabs.tabCount) + 0) {
            assertShown(screen, R.id.tabStrip, R.id.viewPager, R.id.tabLayout)
            val tab = tabs.getTabAt(i)!!.view
            assertShown(screen, tab, tab.findViewById<View>(R.id.iconView), tab.findViewById<View>(R.id.textView))
            touch(screen, tab)
            assertEquals("tab $i not selected by its touch", i, tabs.selectedTabPosition)
        }
        val page = main.supportFragmentManager.fragments.first { it is MessageFragment }.requireView()
        assertShown(screen, page)
        touch(screen, page)
    }

    private fun frame(v: View): Rect {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
    }

    // The window's content frame, less the status / navigation bar where the window lays out beneath them.
    private fun safeArea(root: View): Rect {
        val area = frame(root.findViewById(android.R.id.content))
        val res = root.resources
        fun bar(name: String) = res.getDimensionPixelSize(res.getIdentifier(name, "dimen", "android"))
        @Suppress("DEPRECATION") val flags = root.systemUiVisibility
        @Suppress("DEPRECATION") if (flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0) area.top = maxOf(area.top, bar("status_bar_height"))
        @Suppress("DEPRECATION") if (flags and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION != 0) area.bottom = minOf(area.bottom, root.height - bar("navigation_bar_height"))
        return area
    }

    private fun assertShown(root: View, vararg ids: Int) = assertShown(root, *ids.map { root.findViewById<View>(it) }.toTypedArray())

    private fun assertShown(root: View, vararg views: View) {
        val area = safeArea(root)
        for (v in views) {
            val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
            assertTrue("$name is 0 px or hidden: ${frame(v)}", v.isShown && v.width > 0 && v.height > 0)
            assertTrue("$name ${frame(v)} off the screen or under a bar ($area)", area.contains(frame(v)))
        }
    }

    // The view a touch at (x, y) lands on: the topmost shown view there.
    private fun hit(v: View, x: Int, y: Int): View {
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) {
            val c = v.getChildAt(i)
            if (c.visibility == View.VISIBLE && frame(c).contains(x, y)) return hit(c, x, y)
        }
        return v
    }

    // A real touch (down, up) at the view's centre on its window's decor view; the view must be where it lands.
    private fun touch(root: View, target: View) {
        val f = frame(target)
        val reached = generateSequence(hit(root, f.centerX(), f.centerY())) { it.parent as? View }.any { it === target }
        assertTrue("a touch at the centre of ${target.javaClass.simpleName} $f lands elsewhere", reached)
        val t = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 50)) {
            val e = MotionEvent.obtain(t, time, action, f.exactCenterX(), f.exactCenterY(), 0)
            root.dispatchTouchEvent(e)
            e.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
