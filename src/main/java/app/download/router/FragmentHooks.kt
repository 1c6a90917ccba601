/*
 * Groups a one-method callback that configures a ToolbarFragment.
 */
package app.download.router

/** Hooks a caller leaves in the shared store for the toolbar page. */
interface FragmentHooks {
    /** Sets the toolbar page up (e.g. its title) once its view is there. */
    interface Callback {
        fun onCreated(fragment: ToolbarFragment)
    }
}
