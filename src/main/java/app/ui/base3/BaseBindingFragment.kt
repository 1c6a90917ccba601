/*
 * Base fragment that inflates `layoutId` through data binding and makes the fragment the binding's
 * lifecycle owner. Once the view exists, it calls `setupViews`, `setupData` and `setupListeners`
 * in that order. It sets the host's status-bar icons on attach and forwards resume and pause to a
 * `ResumePauseListener` held in `callbackRef`. It adds a first-resume hook and a once-only hook
 * for when the host activity is finishing. It keeps a per-view cache of `findViewById` results,
 * which is emptied when the view is destroyed.
 */
package app.ui.base3

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.fragment.support.DebugGatedLog
import app.lifecycle.observer.ResumePauseListener
import app.core.ui.viewmodel.BaseViewModel
import app.window.StatusBarHelper
import java.util.concurrent.atomic.AtomicReference

abstract class BaseBindingFragment<VB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes private val layoutId: Int
) : Fragment() {

    private var finishHandled = false
    /**
     * Set after the first `onResume`, so `onFirstResume` fires once per fragment instance even
     * across later resumes.
     */
    private var firstResumeDone = false

    lateinit var binding: VB

    /** Light status bar icons when set; null leaves the window untouched */
    open val statusBarMode: Boolean? = null

    /** ViewModel懒加载 */
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    val viewModel: VM get() = viewModelLazy.value

    val viewCache: MutableMap<Int, View> = mutableMapOf()


    var callbackRef = AtomicReference<Any?>()
    open fun getCachedView(id: Int): View? {
        // The `return null` inside the lambda exits `getCachedView` itself, so a missing view or
        // missing id is not stored and is looked up again next time.
        return viewCache.getOrPut(id) { view?.findViewById(id) ?: return null }
    }
    abstract fun setupViews()
    open fun setupData() {}
    open fun setupListeners() {}

    open fun onFirstResume() {
    }

    open fun onActivityFinishing() {
    }

    abstract fun createViewModel(): VM


    open fun clearViewCache() {
        viewCache.clear()
    }

    private fun applyStatusBar(context: Context) {
        val lightStatus = statusBarMode ?: return
        val activity = context as? Activity ?: return
        val window: Window = activity.window
        StatusBarHelper.setLightStatusBarIcons(window, lightStatus)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on attach because the host activity's window is needed; a context that is not an
        // `Activity` leaves the window unchanged.
        applyStatusBar(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToParent` is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        val callback = callbackRef.get()
        if(callback != null){
            if(callback is ResumePauseListener){
                callback.onPaused(this)
            }
        }

        try{
            // `requireActivity` throws when the fragment is detached; the catch logs that and
            // skips the finish hook.
            if (requireActivity().isFinishing) {
                finishOnce()
            }
        }catch(e:Exception){

            DebugGatedLog.logInfo("${e}")
        }
    }

    override fun onResume() {
        super.onResume()
        if (!firstResumeDone) {
            // Runs before the listener's `onResumed`, so the listener sees state set up by this
            // hook.
            onFirstResume()
            firstResumeDone = true
        }
        val callback = callbackRef.get()
        if(callback != null){
            if(callback is ResumePauseListener){
                callback.onResumed(this)
            }
        }
    }


    private fun finishOnce() {
        if (!finishHandled) {
            finishHandled = true
            onActivityFinishing()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupData()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Emptied here so cached views from a destroyed hierarchy are not returned after a new
        // view is created.
        clearViewCache()
    }
}
