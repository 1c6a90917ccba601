/*
 * Only when playing is true, loads a PAG asset named by StringCipher.decode into the holder's pag
 * view and loops it.
 */
package app.pag.flow.player

import app.fragment.support.AppContext
import com.text.cipher.StringCipher
import org.libpag.PAGFile

class PagLoadOnToggleAction(
    private val fragment: PagFragment
) {
    suspend fun runWith(playing: Boolean) {
        // False leaves the view untouched, so any current playback keeps running.
        if (playing) {
            fragment.binding.pagHolder.pagView.composition = PAGFile.Load(
                AppContext.application.assets,
                StringCipher.decode(byteArrayOf(), 162)
            )
            fragment.binding.pagHolder.pagView.setRepeatCount(0)
            fragment.binding.pagHolder.pagView.play()
        }
    }
}
