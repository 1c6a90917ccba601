/*
 * onCreate runs the four set-up hooks in a fixed order after the platform's own onCreate, so
 * initData can rely on the binding and onReady can rely on both the data and the window. onDestroy
 * clears the view cache only after the platform teardown.
 */
package app.common.core.viewmodel

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** A screen set up in steps: binds its layout, reads its start data, sets up its window, then is ready. */
abstract class ScopedActivity : AppCompatActivity() {

    abstract fun initBinding()
    abstract fun initData(savedInstanceState: Bundle?)
    open fun setupFullscreen() {}
    abstract fun onReady()
    abstract fun clearViewCache()
    abstract fun findCachedView(id: Int): View?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        initData(savedInstanceState)
        setupFullscreen()
        onReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearViewCache()
    }
}
