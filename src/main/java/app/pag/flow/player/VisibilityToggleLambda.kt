/*
 * Plays and shows the fragment's pag view when playing is true; otherwise stops and hides it.
 */
package app.pag.flow.player

import android.view.View

class VisibilityToggleLambda(
    private val fragment: PagFragment
) {
    suspend fun runWith(playing: Boolean) {
        if (playing) {
            fragment.binding.pagView.play()
            fragment.binding.pagView.visibility = View.VISIBLE
        } else {
            fragment.binding.pagView.stop()
            // INVISIBLE keeps the view's layout space, unlike GONE.
            fragment.binding.pagView.visibility = View.INVISIBLE
        }
    }
}
