/*
 * Adapts RxPermissions for a fragment, copying each of its results into this package's
 * PermissionResult.
 */
package app.permissions

import androidx.fragment.app.Fragment
import app.permissions.rx.RxPermissions
import io.reactivex.rxjava3.core.Observable

/** Runtime permission requests from a fragment: one [PermissionResult] per permission. */
class PermissionRequester(fragment: Fragment) {
    private val permissions = RxPermissions(fragment)

    /**
     * Emits one item per name, in the order passed; names that are already granted skip the
     * prompt.
     */
    fun requestEach(vararg names: String): Observable<PermissionResult> =
        permissions.requestEach(*names).map {
            PermissionResult(it.name, it.granted, it.shouldShowRequestPermissionRationale)
        }
}
