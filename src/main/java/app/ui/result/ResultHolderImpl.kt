package app.ui.result

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Integer result of a dialog; the stream completes when the owner is destroyed. */
class ResultHolderImpl(owner: LifecycleOwner) : ResultHolder<Int> {
    private var subject: PublishSubject<Int>? = null

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) subject?.onComplete()
        })
    }

    override fun emit(value: Int) {
        subject?.onNext(value)
    }

    override fun show(manager: FragmentManager, tag: String?, dialog: DialogFragment): Observable<Int> {
        if (manager.findFragmentByTag(tag) != null) {
            // Already showing: answer the default at once
            return Observable.just(0)
        }
        subject?.onComplete()
        val next = PublishSubject.create<Int>()
        subject = next
        dialog.show(manager, tag)
        return next
    }
}
