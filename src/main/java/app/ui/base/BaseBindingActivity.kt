/*
 * Base activity that inflates a data-binding layout as its content and provides a view model
 * created on first use. initBinding must run before onDestroy, which unbinds and clears the
 * lifecycle owner, because binding is lateinit and would throw if still unset.
 */
package app.ui.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.core.viewmodel.ScopedActivity
import app.sync.viewmodel.ScopedViewModel

abstract class BaseBindingActivity<T : ViewDataBinding, VM : ScopedViewModel>()
    : ScopedActivity() {

    lateinit var binding: T
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * createViewModel runs once, on the first read of viewModel.
     */
    private val viewModelLazy : VM by lazy { createViewModel() }

    val viewModel : VM
        get() = viewModelLazy

    abstract fun getLayoutId() : Int
    abstract fun createViewModel() : VM

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        binding.lifecycleOwner = null
    }

    override fun initBinding() {
        binding = DataBindingUtil.setContentView<T>(this, getLayoutId())
        binding.lifecycleOwner = this
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    // Views are cached by id; a missing view is looked up again on the next call.
    override fun findCachedView(id: Int): View? {
        // The map is allocated on the first lookup, and clearViewCache empties it rather than
        // dropping it.
        val cache = viewCache ?: HashMap<Int, View?>().also {
            viewCache = it
        }

        return cache[id] ?: findViewById<View>(id).also {
            cache[id] = it
        }
    }
}
