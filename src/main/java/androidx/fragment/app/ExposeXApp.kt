/*
 * Removes the entry under the fragments key both at the top of the bundle and inside the bundle
 * stored under the registry key; when that inner bundle is missing, that step is skipped.
 */
package androidx.fragment.app

import android.os.Bundle

/** Drops the fragments' saved state from an activity's saved state, so no fragment is restored from it. */
object ExposeXApp {
    private const val FRAGMENTS_TAG = "android:support:fragments"
    private const val REGISTRY_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"

    @JvmStatic
    fun removeSaveInstance(state: Bundle) {
        state.remove(FRAGMENTS_TAG)
        state.getBundle(REGISTRY_KEY)?.remove(FRAGMENTS_TAG)
    }
}
