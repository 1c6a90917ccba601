/*
 * Base activity that applies the status-bar setup before `super.onCreate`, inflates `layoutId`
 * through data binding, and then runs the init hooks in a fixed order: `initViews`, `initData`,
 * `onReady`. It replaces `getResources` so a stored setting can pin text scaling at 1. It forwards
 * resume and pause to whatever object sits in `callbackRef`, if that object is a
 * `ResumePauseListener`. When the activity pauses while finishing, `onActivityFinish` runs once
 * through `finishOnce`.
 */
package app.ui.base3

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.util.concurrent.atomic.AtomicReference
import app.core.support.config.store.ConfigKeys
import app.config.store2.ConfigStore
import app.lifecycle.observer.ResumePauseListener
import app.core.ui.viewmodel.BaseViewModel
import app.window.StatusBarHelper

abstract class BaseBindingActivity<VB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes val layoutId: Int
) : AppCompatActivity  (){

    lateinit var binding: VB
    protected val viewCache: MutableMap<Int, View?> = mutableMapOf()

    /** ViewModel懒加载 */
    val viewModelLazy: Lazy<VM> = lazy { createViewModel() }

    /**
     * Guard for `finishOnce`, so `onActivityFinish` runs no more than once for this instance.
     */
    private var isFinishHandled = false



    //region [状态栏模式]
    open val statusBarMode : Boolean? = null
    //endregion

    var callbackRef = AtomicReference<Any?>()


    override fun getResources(): Resources {
        return getAdjustedResources()
    }

    // When the stored setting is false, the system font scale is ignored
    fun getAdjustedResources(): Resources {
        // A missing setting counts as true, so the system font scale is kept unless false was
        // stored.
        val fontScale = (ConfigStore.getValue(ConfigKeys.fontScaleKey()) as Boolean?) ?: true
        return if (fontScale) {
            super.getResources()
        } else {
            val config = super.getResources().configuration
            // Creates a fresh configuration context, so the forced scale below changes that
            // context's `Resources` and not the one from `super`.
            val context = createConfigurationContext(config)
            context.resources.also {
                it.configuration.fontScale = 1f
                // Recomputed because text sizes use `scaledDensity`; with density 3.0 it becomes
                // 3.0 even if the user picked a font scale of 1.3.
                it.displayMetrics.scaledDensity = it.displayMetrics.density * it.configuration.fontScale
            }
        }
    }

    // ---------------------------------------------------------------------
    //                        Lifecycle
    // ---------------------------------------------------------------------

    //region [创建UI]
    fun applyStatusBar(context: Context){
        val lightStatus = statusBarMode ?: return
        val activity = context as? Activity ?: return
        val window: Window = activity.window
        StatusBarHelper.setLightStatusBarIcons(window, lightStatus)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle
        // Window flags are set before `super.onCreate` and before the content view exists.
        StatusBarHelper.setEdgeToEdge(this.window)
        applyStatusBar(this)
        super.onCreate(savedInstanceState)

        // `binding` is assigned here, so subclasses may touch it only from `initViews` onward.
        binding = DataBindingUtil.setContentView(this, layoutId)
        initViews(savedInstanceState)
        initData()
        onReady()
    }

    override fun onPause() {
        super.onPause()
        val callback = callbackRef.get()
        if(callback != null){
            if(callback is ResumePauseListener){
                callback.onPaused(this)
            }
        }

        // `isFinishing` is checked after the listener call, so the listener still sees the final
        // pause.
        if (isFinishing) finishOnce()
    }

    override fun onResume() {
        super.onResume()

        val callback = callbackRef.get()
        if(callback != null){
            if(callback is ResumePauseListener){
                callback.onResumed(this)
            }
        }
    }

    abstract fun createViewModel(): VM

    //region [init]

    abstract fun initViews(savedInstanceState: Bundle?)

    open fun initData() {}


    fun finishOnce() {
        if (isFinishHandled) return
        isFinishHandled = true
        onActivityFinish()
    }

    open fun onActivityFinish() {


    }

    open fun onReady(){

    }
    }
