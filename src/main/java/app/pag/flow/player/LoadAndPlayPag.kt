/*
 * When passed true, loads a PAG animation from the fragment's assets and plays it in the binding's
 * PAGView; when passed false, it does nothing.
 */
package app.pag.flow.player

import app.ui.binding3.PagBinding
import com.util.text.StringDecoder
import org.libpag.PAGFile
import org.libpag.PAGView

class LoadAndPlayPag(private val pagFragment: PagFragment) {
    suspend operator fun invoke(value: Boolean) {
        if (value) {
            val pagBinding = pagFragment.binding as PagBinding
            val pagView: PAGView = pagBinding.holder.pagView
            // requireContext throws if the fragment is not attached, so this has to run while it
            // is attached.
            val pagFile = PAGFile.Load(
                pagFragment.requireContext().assets,
                StringDecoder.decode(byteArrayOf(), 221)
            )
            pagView.setComposition(pagFile)
            // In libpag, a repeat count of 0 makes the animation loop without end.
            pagView.setRepeatCount(0)
            pagView.play()
        }
    }
}
