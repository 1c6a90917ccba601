package app.ui.viewmodel

/** The screens' base view model, named here by the data-usage permission view model. */
typealias BaseViewModel = app.ui.base2.BaseViewModel
