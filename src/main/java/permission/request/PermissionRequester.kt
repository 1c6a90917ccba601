/*
 * Asks for runtime permissions through a PermissionRequest tied to a fragment and reports the
 * result through callbacks. It also starts a settings intent through a launcher that the caller
 * supplies.
 */
package permission.request

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.common.text.codec.strings.StringDecoder
import app.permissions.rx.PermissionRequest

object PermissionRequester {
    fun requestPermissions(
        fragment: Fragment,
        onGranted: () -> Unit,
        onDenied: (Int) -> Unit,
        vararg permissions: String
    ) {
        PermissionRequest(fragment)
            .request(*permissions)
            .subscribe(
                { permissionState ->
                    when {
                        permissionState.granted -> onGranted()
                        // A denial, any other state and an error in the stream all call onDenied
                        // with 0, so the callback cannot tell these cases apart.
                        permissionState.denied -> onDenied(0)
                        else -> onDenied(0)
                    }
                },
                { throwable ->
                    onDenied(0)
                }
            )
    }
    
    fun launchSettingsIntent(launcher: ActivityResultLauncher<Intent>) {
        // The intent action is decoded on each call. The launcher comes from the caller, so the
        // result goes back to wherever the caller registered it.
        launcher.launch(Intent(StringDecoder.decode(byteArrayOf(), 236)))
    }
}
