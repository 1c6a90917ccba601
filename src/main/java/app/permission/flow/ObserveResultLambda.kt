/*
 * Binds TYPE_2G to an activity and forwards each non-null result from its LiveData into the
 * caller's MutableLiveData, then calls markShown on TYPE_2G.
 */
package app.permission.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.core.consent.TYPE_2G

internal class ObserveResultLambda(
    private val activity: FragmentActivity,
    private val data: MutableLiveData<Boolean>,
) {
    fun observeResult() {
        TYPE_2G.bind(activity)
        val liveData = TYPE_2G.liveData()
        // The observation follows the activity's lifecycle.
        liveData.observe(activity) { result -> onResult(data, activity, result) }
    }

    private fun onResult(data: MutableLiveData<Boolean>, activity: FragmentActivity, result: Boolean?) {
        val finalValue = when (result) {
            // A null result returns early, so data is not updated and markShown is not called.
            null -> return
            else -> result
        }
        data.value = finalValue
        val target = activity
        TYPE_2G.markShown(target)
    }
}
