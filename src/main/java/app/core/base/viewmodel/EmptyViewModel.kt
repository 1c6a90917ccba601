/*
 * Alias that lets this package refer to app.ui.container.EmptyViewModel directly.
 */
package app.core.base.viewmodel

typealias EmptyViewModel = app.ui.container.EmptyViewModel
