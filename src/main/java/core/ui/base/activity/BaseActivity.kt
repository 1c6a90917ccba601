/*
 * Subclasses pass the layout id to the constructor and implement two hooks, which onCreate calls
 * in a fixed order. As a result, binding and viewModel are both set before initFragment runs.
 */
package core.ui.base.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/** A screen on a data-binding layout and a view model: binds the layout, makes the model, then sets up its fragments. */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel>(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    /**
     * Both properties are lateinit, so reading either before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun createViewModel(): VM

    abstract fun initFragment(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        // With the activity as lifecycle owner, LiveData used in binding expressions updates the
        // views only while this screen is active.
        binding.lifecycleOwner = this
        viewModel = createViewModel()
        initFragment(savedInstanceState)
    }
}
