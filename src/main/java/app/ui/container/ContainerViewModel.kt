package app.ui.container

import app.ui.base2.BaseViewModel

/** View model of screens that only host views or child fragments and keep no state of their own. */
class ContainerViewModel : BaseViewModel()
