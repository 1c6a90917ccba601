/*
 * Gives app.ui.container.EmptyViewModel a second name in this package.
 */
package app.base.ui.viewmodel

typealias EmptyViewModel = app.ui.container.EmptyViewModel
