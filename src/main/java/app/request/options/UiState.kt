/*
 * Closed set of singleton states for a request-driven screen.
 */
package app.request.options

sealed class UiState {
    object Idle : UiState()
    object Loading : UiState()
    object Success : UiState()
    object Failure : UiState()
    object Empty : UiState()
}
