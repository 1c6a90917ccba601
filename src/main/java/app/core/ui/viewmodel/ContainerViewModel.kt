package app.core.ui.viewmodel

typealias ContainerViewModel = app.ui.container.ContainerViewModel
