package app.databinding.layouts.base

/** The screens' base view model, named here by several view models (countdown, mode selector). */
typealias BaseViewModel = app.ui.base2.BaseViewModel
