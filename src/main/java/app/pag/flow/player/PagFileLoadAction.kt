/*
 * Loads the named PAG asset into the fragment's animation view and starts it playing.
 */
package app.pag.flow.player

import org.libpag.PAGFile

class PagFileLoadAction(
    private val fragment: PagFragment
) {
    suspend operator fun invoke(assetPag: String) {
        fragment.binding.animationView.composition =
            PAGFile.Load(fragment.requireContext().assets, assetPag)
        // In libpag a repeat count of zero loops the animation indefinitely.
        fragment.binding.animationView.setRepeatCount(0)
        fragment.binding.animationView.play()
    }
}
