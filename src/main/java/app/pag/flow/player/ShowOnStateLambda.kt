package app.pag.flow.player

import app.request.options.UiState

class ShowOnStateLambda(private val fragment: PagFragment) {

    // Closes the fragment once the empty state arrives.
    suspend operator fun invoke(state: UiState) {
        if (state == UiState.Empty.instance) {
            PagFragment.onCloseAction(fragment)
        }
    }
}
