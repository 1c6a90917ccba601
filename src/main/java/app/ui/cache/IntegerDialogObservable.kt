/*
 * Int result stream; a tag that is already shown yields 0.
 */
package app.ui.cache

import androidx.lifecycle.LifecycleOwner

class IntegerDialogObservable : FragmentDialogObservable<Int> {
    constructor()

    constructor(owner: LifecycleOwner) : super(owner)

    override fun getDefaultValue(): Int = 0
}
