/*
 * Requests runtime permissions through RxPermissions and reduces the per-permission answers to a
 * single callback: onGranted when everything asked for is granted, and otherwise onResult(0),
 * which stream errors also produce. The fragment path folds the answers with reduce. The activity
 * path collects them in a list until one answer per requested permission has arrived. Two further
 * functions start intents, one through a launcher and one through a Context.
 */
package app.network.connectivity

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.permissions.rx.PermissionResult
import app.permissions.rx.RxPermissions
import com.k.y.lerq

object PermissionRequestHelper {

    const val GRANTED_RESULT = 1
    const val DENIED_RESULT = 2

    fun requestFromFragment(
        fragment: Fragment,
        onGranted: () -> Unit = {},
        onResult: (Int) -> Unit = {},
        vararg permissions: String
    ) {
        val rxPermissions = RxPermissions(fragment)
        // reduce keeps the first denied result, or the last one if every permission was granted.
        // For example, granted, denied, granted reduces to denied, so a single refusal is enough
        // to skip onGranted.
        rxPermissions.requestEach(*permissions)
            .reduce { first, next -> if (first.granted) next else first }
            .subscribe(
                { handleResult(onGranted, onResult, it) },
                { onFragmentError(onResult, it) }
            )
    }

    fun requestFromActivity(
        activity: FragmentActivity,
        onGranted: () -> Unit = {},
        onResult: (Int) -> Unit = {},
        vararg permissions: String
    ) {
        // A new list is made for each call, so answers from separate requests never mix;
        // handleMultiResult appends to it.
        val result = mutableListOf<Boolean>()
        val rxPermissions = RxPermissions(activity)
        rxPermissions.requestEach(*permissions)
            .subscribe(
                { handleMultiResult(result, permissions, onGranted, onResult, it) },
                { onActivityError(onResult, it) }
            )
    }

    fun launchIntent(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(lerq.oOOOoOOO(byteArrayOf(), 12)))
    }

    fun openAppSettings(context: Context) {
        context.startActivity(Intent(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 20)))
    }

    private fun handleResult(
        onGranted: () -> Unit,
        onResult: (Int) -> Unit,
        it: PermissionResult
    ) {
        when {
            it.granted -> onGranted()
            it.shouldShowRequestPermissionRationale -> onResult(0)
            else -> onResult(0)
        }
    }

    private fun onActivityError(onResult: (Int) -> Unit, it: Throwable) {
        onResult(0)
    }

    private fun onFragmentError(onResult: (Int) -> Unit, it: Throwable) {
        onResult(0)
    }

    // Called once per permission; decides only after every requested permission has reported back.
    private fun handleMultiResult(
        result: MutableList<Boolean>,
        permissions: Array<out String>,
        onGranted: () -> Unit,
        onResult: (Int) -> Unit,
        it: PermissionResult
    ) {
        result.add(it.granted)
        // With two permissions, the first answer only fills the list and the second triggers the
        // decision.
        if (result.size == permissions.size) {
            if (result.all { it }) onGranted() else onResult(0)
        }
    }
}
