/*
 * Names the container's empty view model for code in this package.
 */
package app.databinding.layouts.viewmodel

typealias EmptyViewModel = app.ui.container.EmptyViewModel
