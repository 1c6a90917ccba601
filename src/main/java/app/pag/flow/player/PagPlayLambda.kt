/*
 * Loads a PAG animation from the app's assets into the fragment's PAG view and plays it, but only
 * when told downloading is true.
 */
package app.pag.flow.player

import app.core.util.text.codec.StringDecoder
import app.fragment.support.AppContext
import app.ui.binding3.PagBinding
import org.libpag.PAGFile

class PagPlayLambda(private val fragment: PagFragment) {
    suspend fun invoke(downloading: Boolean) {
        // A false value leaves the view and its current composition untouched.
        if (!downloading) return
        val pagView = (fragment.requireBinding() as PagBinding).pagLayout.pagView
        // The asset file name comes from StringDecoder.
        pagView.composition = PAGFile.Load(
            AppContext.instance.application().assets,
            StringDecoder.decode(byteArrayOf(), 221)
        )
        // The repeat count is set before play starts.
        pagView.setRepeatCount(0)
        pagView.play()
    }
}
