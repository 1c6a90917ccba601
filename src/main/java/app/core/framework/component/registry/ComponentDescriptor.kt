/*
 * Implements FeatureToggles without overriding anything, reached through one eagerly created
 * shared instance.
 */
package app.core.framework.component.registry

import app.feature.launch.FeatureToggles

/** The app's single feature set. */
class ComponentDescriptor private constructor() : FeatureToggles {
    companion object {
        private val INSTANCE = ComponentDescriptor()

        @JvmStatic
        fun getInstance(): ComponentDescriptor = INSTANCE
    }
}
