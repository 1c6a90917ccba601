/*
 * Contract with one step; AppEnvironment.warmUp calls it with the stored context.
 */
package app.core.framework.content

import android.content.Context

/** The app's content (features it offers); set up once the environment is known. */
interface ContentModule {
    fun warmUp(context: Context)
}
