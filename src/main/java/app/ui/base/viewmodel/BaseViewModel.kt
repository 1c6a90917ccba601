package app.ui.base.viewmodel

/** The screens' base view model, named here by app.viewmodel.ImageViewModel. */
typealias BaseViewModel = app.ui.base2.BaseViewModel
