package app.databinding.layouts.viewmodel

typealias ContainerViewModel = app.ui.container.ContainerViewModel
