/*
 * Lets code in this package name the container's empty view model.
 */
package app.databinding.layouts.container

typealias EmptyViewModel = app.ui.container.EmptyViewModel
