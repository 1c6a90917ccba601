package app.base.ui.viewmodel

typealias ContainerViewModel = app.ui.container.ContainerViewModel
