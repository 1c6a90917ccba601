/*
 * When visible is true, loads a PAG file from app assets into the main pagView, enables caching
 * and plays it on repeat; false does nothing.
 */
package app.pag.flow.player

import app.strings.StringDecoder
import app.ui.binding3.PagBinding
import org.libpag.PAGFile

class PlayPagLambda(private val fragment: PagFragment) {

    suspend fun invokeWith(visible: Boolean) {
        // Throws unless the fragment's binding is a PagBinding.
        val pagView = (fragment.binding as PagBinding).pagViews.pagView

        if (visible) {
            pagView.setComposition(
                PAGFile.Load(
                    (fragment.binding as PagBinding).root.context.assets,
                    StringDecoder.decode(byteArrayOf(), 159)
                )
            )
            pagView.setRepeatCount(0)
            pagView.setCacheEnabled(true)
            pagView.play()
        }
    }
}
