/*
 * Lets code in this package use app.ui.container.EmptyViewModel under its short name.
 */
package app.ui.viewmodel

typealias EmptyViewModel = app.ui.container.EmptyViewModel
