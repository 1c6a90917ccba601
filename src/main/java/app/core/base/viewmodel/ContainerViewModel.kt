package app.core.base.viewmodel

typealias ContainerViewModel = app.ui.container.ContainerViewModel
