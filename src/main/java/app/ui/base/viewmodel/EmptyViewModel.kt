/*
 * Gives app.ui.container.EmptyViewModel a second name here; same type.
 */
package app.ui.base.viewmodel

typealias EmptyViewModel = app.ui.container.EmptyViewModel
