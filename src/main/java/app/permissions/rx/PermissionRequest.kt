/*
 * Waits through toList for every answer from RxPermissions, then emits one result named by the
 * permissions joined with ", ".
 */
package app.permissions.rx

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/** Asks for several permissions at once and answers with one combined [PermissionResult]. */
class PermissionRequest(fragment: Fragment) {
    private val permissions = RxPermissions(fragment)

    /** Granted only if every permission is; rationale if the system would ask again for any denied one. */
    fun request(vararg names: String): Observable<PermissionResult> =
        permissions.requestEach(*names).toList().map { results ->
            PermissionResult(
                names.joinToString(),
                results.all { it.granted },
                results.any { it.shouldShowRequestPermissionRationale },
            )
        }.toObservable()
}
