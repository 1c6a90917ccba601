package app.pag.flow.player

import app.ui.binding3.PagBinding

class ProgressUpdateLambda(private val fragment: PagFragment) {
    suspend fun invoke(progress: Int) {
        // Progress arrives as a percentage; the views take a fraction.
        val fraction = progress / 100f
        (fragment.requireBinding() as PagBinding).progressView.progress = fraction.toDouble()
        (fragment.requireBinding() as PagBinding).secondProgressView.progress = fraction.toDouble()
    }
}
