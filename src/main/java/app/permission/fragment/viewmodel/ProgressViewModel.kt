/*
 * Drives a timed reveal. startAnimation publishes STEP_COUNT steps, none yet shown, then flips one
 * to shown every STEP_DELAY_MS inside a coroutine. After one more delay it sets runningData.
 */
package app.permission.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel
import app.util2.KeyValuePair
import kotlinx.coroutines.delay

/**
 * The one-tap save page (app.ui.fragment.ProgressFragment): its steps appear one after another
 * while the animation plays ([runningData] false), then the result shows ([runningData] true).
 * [baseOffset] is the saving the page shows and hands back to its caller.
 */
class ProgressViewModel : BaseViewModel() {

    /** The steps, each shown (second = true) once reached; their labels are hidden strings in this build. */
    val stepsData = MutableLiveData<List<KeyValuePair<String, Boolean>>>()

    /** True once every step has been shown. */
    val runningData = MutableLiveData(false)

    var baseOffset: Int = 0

    /** Shows the steps one by one, [STEP_DELAY_MS] apart, then the result. */
    fun startAnimation() {
        // Labels start empty and every flag starts false; this list is the coroutine's own working
        // copy.
        val steps = List(STEP_COUNT) { KeyValuePair("", false) }
        // Resetting first means a repeated start hides the result again.
        runningData.value = false
        // Posting a mapped copy, not steps itself, means observers never hold the pairs the loop
        // changes.
        stepsData.value = steps.map { KeyValuePair(it.first, it.second) }
        launch {
            for (i in steps.indices) {
                // With four steps the last one is shown at 2000 ms, and runningData turns true at
                // 2500 ms.
                delay(STEP_DELAY_MS)
                steps[i].second = true
                stepsData.value = steps.map { KeyValuePair(it.first, it.second) }
            }
            delay(STEP_DELAY_MS)
            runningData.value = true
        }
    }

    companion object {
        /** Brightness, screen timeout, Bluetooth and ringer: the four settings a mode applies. */
        const val STEP_COUNT = 4
        const val STEP_DELAY_MS = 500L
    }
}
