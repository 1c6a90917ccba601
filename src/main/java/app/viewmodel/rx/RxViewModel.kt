/*
 * Base view model that lazily creates one LifecycleDisposable and binds it through
 * bindRxLifecycleTrigger. It reads the Application from AppContext rather than taking it as a
 * constructor argument.
 */
package app.viewmodel.rx

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import app.base.ui.AppContext
import app.lifecycle.bind.LifecycleDisposable

abstract class RxViewModel : ViewModel() {

    // Disposed together with this view model once it is cleared.
    val disposable: LifecycleDisposable by lazy {
        // Created and bound only on first access, so a view model that never uses it registers
        // nothing.
        LifecycleDisposable().also { disposables ->
            bindRxLifecycleTrigger(this, DisposeOnClose(disposables))
        }
    }

    inline fun <reified T> getApplicationAs(): T {
        // Because T is reified the cast is checked, and asking for the wrong type throws
        // ClassCastException.
        return getApplication() as T
    }

    fun getApplication(): Application {
        return AppContext.getApplication()
    }

}
