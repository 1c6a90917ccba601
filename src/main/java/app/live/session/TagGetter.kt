/*
 * Each invocation makes a fresh LiveData and exposes it as the step's flow. The step takes its
 * name from the controller's label and has a timeout of 0.
 */
package app.live.session

import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow

/**
 * Start-up step bound to the loading fragment: asks whether the controller's ad [label] is loaded
 * once the fragment is resumed (as LaunchGate.fragmentFlow in the parallel version).
 */
internal class TagGetter(
    private val fragment: Fragment,
    private val controller: PermissionFlowController,
) : () -> StreamConfig {
    override fun invoke(): StreamConfig {
        val data = MutableLiveData<Boolean>()
        val label = PermissionFlowController.label(controller)
        // The Consumer writes through LiveData.value, which must run on the main thread;
        // launchLoad's MainScope coroutine gives it that.
        PermissionFlowController.observeLabel(controller, label, fragment, Consumer { data.value = it })
        return StreamConfig(label, 0L, false, data.asFlow())
    }
}
