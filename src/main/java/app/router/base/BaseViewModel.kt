package app.router.base

/** The screens' base view model, named here by the diagnostics settings view model. */
typealias BaseViewModel = app.ui.base2.BaseViewModel
