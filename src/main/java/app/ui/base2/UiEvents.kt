package app.ui.base2

/** Shows the loading dialog. */
object ShowLoadingEvent : UiEvent()

/** Hides the loading dialog. */
object HideLoadingEvent : UiEvent()

/** Hides the loading dialog and hands a message to the screen. */
class ToastEvent(val message: String?) : UiEvent()
