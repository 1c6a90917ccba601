package com.app.screen

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.sdk.core.common.base.logbackend.LogHelper
import app.base.ui.BaseViewModelActivity
import app.core.framework.common.ui.registry.ComponentRegistry
import app.util.text.codec.core.StringDecoder
import com.dkj.wfmrmfl.R
import com.common.text.TextDecoder
import java.lang.reflect.Constructor

/**
 * Hosts one fragment chosen at runtime. Both the toolbar's navigation button and system back run
 * the same pop-or-finish logic.
 */
open class FragmentHostActivity : BaseViewModelActivity() {
    /**
     * Defaults to the window's root content view. Subclasses can override this to place the
     * fragment inside their own layout.
     */
    open fun getContainerId(): Int = android.R.id.content

    /**
     * Only resolveFragment sets this. Null means neither the registry nor the manifest meta-data
     * produced a Fragment.
     */
    var fragment: Fragment? = null
        private set

    /**
     * Resolves the fragment before answering, so this returns true exactly when a fragment was
     * found.
     */
    override fun shouldInitialize(): Boolean {
        resolveFragment()
        return fragment != null
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The toolbar is optional. If the layout has no view with this id, the null-checked call
        // attaches no listener.
        findViewById<Toolbar?>(R.id.toolbar)?.setNavigationOnClickListener { view: View? ->
            popFragmentOrFinish()
        }
        // The callback is enabled from the start, so back presses go to popFragmentOrFinish
        // instead of the default behaviour.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popFragmentOrFinish()
            }
        })
        if (!ui) {
            exitActivity()
        } else {
            val fragment: Fragment? = this.fragment
            if (fragment != null) {
                val javaClass: Class<out Fragment?> = fragment.javaClass
                // The fragment's class name serves as its tag. The replace is not added to the
                // back stack, so with only this fragment shown, back finishes the activity.
                supportFragmentManager
                    .beginTransaction()
                    .replace(getContainerId(), fragment, javaClass.getName())
                    .commit()
            }
        }
    }

    override fun initContent() {
    }

    private fun resolveFragment() {
        ComponentRegistry.getInstance()
        // The registry is tried first. The as? cast turns any non-Fragment result into null, which
        // sends control to the meta-data fallback.
        this.fragment =
            ComponentRegistry.getInstance().find(TextDecoder.decode(byteArrayOf(), 74)) as? Fragment
        val fragment: Fragment? = this.fragment
        if (fragment == null) {
            val logLabel: String = StringDecoder.decode(byteArrayOf(), 242)
            // Start time for the fallback, logged below as elapsed milliseconds.
            val currentTimeMillis: Long = System.currentTimeMillis()

            // Falls back to the fragment class named in this activity's meta-data
            val activityInfo: ActivityInfo? =
                try {
                    // Reads this activity's own manifest entry with meta-data included. Any lookup
                    // exception is treated as having no meta-data.
                    packageManager.getActivityInfo(
                        ComponentName(this, javaClass),
                        PackageManager.GET_META_DATA
                    )
                } catch (ignored: Exception) {
                    null
                }
            val string: String? =
                if (activityInfo != null) activityInfo.metaData?.getString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        218
                    )
                ) else null
            // A null or empty value skips reflection, so fragment stays null.
            if (!string.isNullOrEmpty()) {
                this.fragment = try {
                    // The class needs a public no-argument constructor. Any exception while
                    // loading or instantiating it, or an instance that is not a Fragment, leaves
                    // fragment null.
                    val cls: Class<*> = Class.forName(string)
                    val defaultConstructor: Constructor<*>? =
                        cls.getConstructor()
                    val newInstance: Any? =
                        if (defaultConstructor != null) defaultConstructor.newInstance() else null
                    newInstance as? Fragment
                } catch (e: Exception) {
                    null
                }
            }
            val currentTimeMillis2: Long = System.currentTimeMillis()
            // The logged figure is end time minus start time; for example, a start of 1000 and an
            // end of 1012 logs 12.
            LogHelper.getTagLogger(TextDecoder.decode(byteArrayOf(), 187))
                .infoDefault("[" + logLabel + StringDecoder.decode(byteArrayOf(), 218) + (currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(
                    byteArrayOf(),
                    40
                ))
        }
    }

    private fun popFragmentOrFinish() {
        // Each back action pops one back-stack entry, so added fragments unwind one at a time. The
        // activity finishes only when the stack is empty.
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    companion object {
        @JvmField
        val KEY_PRIMARY: String = StringDecoder.decode(byteArrayOf(), 210)

        @JvmField
        val KEY_SECONDARY: String = StringDecoder.decode(byteArrayOf(), 189)
    }
}
