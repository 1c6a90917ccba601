package app.ui.result

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

/** Hands a dialog's result to whoever showed it. */
interface ResultHolder<T : Any> {
    fun emit(value: T)

    fun show(manager: FragmentManager, tag: String?, dialog: DialogFragment): Observable<T>
}
