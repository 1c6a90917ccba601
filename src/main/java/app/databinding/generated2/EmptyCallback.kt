/*
 * Supplies a NavigationListener that overrides nothing, so every call keeps the interface's
 * defaults.
 */
package app.databinding.generated2

import app.service.lifecycle.NavigationListener

class EmptyCallback : NavigationListener
