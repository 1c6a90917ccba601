package app.ui.viewmodel

typealias ContainerViewModel = app.ui.container.ContainerViewModel
