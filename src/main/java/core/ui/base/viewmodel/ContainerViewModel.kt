package core.ui.base.viewmodel

typealias ContainerViewModel = app.ui.container.ContainerViewModel
