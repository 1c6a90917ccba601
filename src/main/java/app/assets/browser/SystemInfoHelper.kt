package app.assets.browser

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The hidden diagnostics panel that [FeedbackPrompt] opens once unlocked: a dialog holding the
 * diagnostics pages. [observeResult] shows it under [tag] and emits once when it is closed.
 */
class SystemInfoHelper : DialogFragment() {

    private val closed = PublishSubject.create<Int>()

    fun observeResult(manager: FragmentManager, tag: String): Observable<Int> {
        show(manager, tag)
        return closed
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closed.onNext(0)
        closed.onComplete()
    }
}
