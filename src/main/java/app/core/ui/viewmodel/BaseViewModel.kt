package app.core.ui.viewmodel

/** The screens' base view model, named here by the base3 binding classes. */
typealias BaseViewModel = app.ui.base2.BaseViewModel
