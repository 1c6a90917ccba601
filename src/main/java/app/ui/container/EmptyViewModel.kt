package app.ui.container

import app.ui.base2.BaseViewModel

/** View model of the screens that keep no state of their own (hosts, lists, result pages): it adds nothing to BaseViewModel. */
class EmptyViewModel : BaseViewModel()
