/*
 * Base activity that fixes the creation order and a one-time teardown. onCreate runs preInit, then
 * asks shouldInitialize whether to build content with initContent or leave through exitPage.
 * safetyFinalize runs once, from onPause when the activity is finishing or else from onDestroy,
 * and views found by id are cached.
 */
package app.base.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qq.e.base.IBase
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class BaseActivity : AppCompatActivity() , PageNameProvider, IBase {
    private var released: Boolean = false
    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    var sharedRef: AtomicReference<Any> = AtomicReference()
    var ui: Boolean = true
        private set

    // 只觸發一次釋放回呼
    private fun releaseOnce() {
        if (!released) {
            // Set before safetyFinalize runs, so the onDestroy call that follows a release in
            // onPause does nothing.
            released = true
            safetyFinalize()
        }
    }

    fun pageScope(): CoroutineScope = lifecycleScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preInit(savedInstanceState)
        // Kept for subclasses to read; when false, initContent never runs and the default exitPage
        // finishes the activity.
        ui = shouldInitialize()
        if (!ui) {
            exitPage()
        } else {
            initContent()
        }
    }

    open fun preInit(savedInstanceState: Bundle?) { }

    open fun shouldInitialize(): Boolean = true

    override fun getPageName(): String = ""

    abstract fun initContent()

    open fun exitPage() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseOnce()
    }

    open fun safetyFinalize() {}

    open fun exitActivity() {
        finish()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            releaseOnce()
        }
    }
}
