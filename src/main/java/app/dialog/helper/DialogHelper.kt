/*
 * A single lazily created helper object serves the page. The version text is read from the package
 * info on each access, and the three menu actions start their routes from the application context
 * through startActivity. Another action shows the confirm dialog on the given FragmentManager.
 * Title taps go to one FeedbackPrompt that is kept for as long as they keep coming from the same
 * activity.
 */
package app.dialog.helper

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.assets.browser.FeedbackPrompt
import app.fragment.support.getApplication
import app.home.service.dialog.ConfirmDialogFragment
import app.net.connectivity.PackageUtils
import app.util2.startActivity
import java.lang.ref.WeakReference

/**
 * What the "Me" page (app.ui.binding.list.HomeFragment) does: the version shown beside the app's
 * name and on the first menu row, the pages its menu rows open (by route, through the app's
 * router; the route names are hidden strings in this build, so they read as ""), the confirm
 * dialog of its last row (ConfirmDialogFragment), and the taps on its title that unlock the
 * hidden diagnostics panel (FeedbackPrompt: 8 taps in 3 s).
 */
class DialogHelper private constructor() {

    private val firstRoute: String = ""
    private val secondRoute: String = ""
    private val thirdRoute: String = ""

    private var prompt: FeedbackPrompt? = null
    /**
     * Compared by identity in showDialog to decide whether the taps still come from the same
     * activity as before.
     */
    private var promptActivity: WeakReference<FragmentActivity>? = null

    /** The app's version name, shown as the tag of the first menu row. */
    val cacheKey: String
        get() = PackageUtils.getCurrentVersionName(getApplication())

    /** The version text shown after the app's name. */
    fun wrapName(): String = " V$cacheKey"

    /** First menu row: opens its page. */
    fun dismiss() = startActivity(getApplication(), firstRoute)

    /** Second menu row: opens its page. */
    fun release() = startActivity(getApplication(), secondRoute)

    /** Third menu row: opens its page. */
    fun reload() = startActivity(getApplication(), thirdRoute)

    /** Last menu row: asks for confirmation in [ConfirmDialogFragment]. */
    fun showSheet(manager: FragmentManager) {
        // The class's simple name serves as the fragment tag.
        ConfirmDialogFragment.newInstance().show(manager, ConfirmDialogFragment::class.java.simpleName)
    }

    /** A tap on the page's title: counted by one [FeedbackPrompt] per activity. */
    fun showDialog(activity: FragmentActivity) {
        // A different activity, or a reference cleared after the old activity was collected, gets
        // a fresh prompt, so the tap count starts over. Taps from the same activity keep counting
        // on the existing prompt.
        if (promptActivity?.get() !== activity) {
            prompt = FeedbackPrompt(activity)
            promptActivity = WeakReference(activity)
        }
        prompt?.run()
    }

    companion object {
        @JvmStatic
        val instance: DialogHelper by lazy { DialogHelper() }

        /** Run when the user confirms in [ConfirmDialogFragment]; what it sets up is not in this build. */
        @JvmStatic
        fun setup() {
        }
    }
}
