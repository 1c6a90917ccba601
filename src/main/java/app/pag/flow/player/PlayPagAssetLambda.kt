/*
 * Loads a PAG file from app assets into the asset view and plays it on repeat when visible is
 * true; otherwise does nothing.
 */
package app.pag.flow.player

import app.ui.binding3.PagBinding
import org.libpag.PAGFile
import util.Strings

class PlayPagAssetLambda(private val fragment: PagFragment) {

    suspend fun invokeWith(visible: Boolean) {
        // The binding must be a PagBinding, or the cast throws.
        val pagView = (fragment.binding as PagBinding).pagViews.pagAssetView

        if (visible) {
            pagView.setComposition(
                PAGFile.Load(
                    (fragment.binding as PagBinding).root.context.assets,
                    Strings.decode(byteArrayOf(), 27)
                )
            )
            pagView.setRepeatCount(0)
            pagView.setCacheEnabled(true)
            pagView.play()
        }
    }
}
