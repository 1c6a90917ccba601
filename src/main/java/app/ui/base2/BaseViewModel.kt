/*
 * Extends ScopedViewModel with one observable stream of UiEvent values.
 */
package app.ui.base2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.sync.viewmodel.ScopedViewModel

/** Base of the screens' view models: carries the UI events the binding fragments observe. */
open class BaseViewModel : ScopedViewModel() {

    private val uiEvents = MutableLiveData<UiEvent>()

    /**
     * A read-only view, so observers cannot post through it.
     */
    fun uiEvents(): LiveData<UiEvent> = uiEvents
}
