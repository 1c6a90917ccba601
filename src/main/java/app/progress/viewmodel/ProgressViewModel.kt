/*
 * A single job drives the page. play replaces the whole state and counts pos up to 100, setPlayPag
 * steps pf up to 1.0 and then shows the close button, and stop halts either loop. Starting one
 * loop cancels the other, so only one loop writes the state at a time.
 */
package app.progress.viewmodel

import app.request.options.ArgumentType
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * What the PAG progress page (app.pag.flow.player.PagFragment) shows: the title of the page type,
 * the loading animation's position [pos] (0-100) until the page is loaded, then the played
 * animation's progress [pf] (0.0-1.0) and, once it has played through, the close button.
 */
data class ProgressState(
    val title: String = "",
    val accountLabel: String = "",
    val isShowOption: Boolean = false,
    val loading: Boolean = false,
    val pos: Int = 0,
    val loadSuccess: Boolean = false,
    val errorLoadPag: Boolean = false,
    val isPlayPag: Boolean = false,
    val isPlay: Boolean = false,
    val pf: Double = 0.0,
    val isShowClose: Boolean = false
)

class ProgressViewModel : BaseViewModel() {
    private val _state = MutableStateFlow(ProgressState())
    val state: StateFlow<ProgressState> = _state.asStateFlow()

    private var job: Job? = null

    /** Starts the page for [type]: its title, then the loading animation from 0 to 100. */
    fun play(type: ArgumentType) {
        job?.cancel()
        // A fresh state clears pf, isShowClose and the play flags left over from an earlier run.
        _state.value = ProgressState(title = type.title, loading = true)
        job = launch {
            // Steps of 5 give 21 positions from 0 to 100, 50 ms apart, so loadSuccess arrives
            // after about 1050 ms.
            for (position in 0..100 step LOAD_STEP) {
                _state.update { it.copy(pos = position) }
                delay(TICK_MILLIS)
            }
            _state.update { it.copy(loading = false, loadSuccess = true) }
        }
    }

    /** Plays the page's animation through to its end, then shows the close button; false holds it. */
    fun setPlayPag(play: Boolean) {
        // This also cancels a load that is still running, which then keeps loading true and
        // loadSuccess false.
        job?.cancel()
        _state.update { it.copy(isPlayPag = play, isPlay = play) }
        // false stops the loop and leaves pf where it stood.
        if (!play) return
        job = launch {
            for (step in 1..PLAY_STEPS) {
                delay(TICK_MILLIS)
                // pf rises by 0.1 per tick and reaches 1.0 after 500 ms.
                _state.update { it.copy(pf = step / PLAY_STEPS.toDouble()) }
            }
            _state.update { it.copy(isShowClose = true) }
        }
    }

    /** Stops whatever the page for [type] was loading or playing. */
    fun stop(type: ArgumentType) {
        job?.cancel()
        // pos, pf, loadSuccess and isShowClose keep their values.
        _state.update { it.copy(loading = false, isPlayPag = false, isPlay = false) }
    }

    private companion object {
        const val LOAD_STEP = 5
        const val PLAY_STEPS = 10
        const val TICK_MILLIS = 50L
    }
}
