package app.databinding.layouts.container

typealias ContainerViewModel = app.ui.container.ContainerViewModel
