package core.ui.base.binding

/** The binding of a screen that is one fragment container. */
typealias ContainerBinding = app.databinding.layout4.ActivityContainerBinding
