/*
 * Both methods turn one user interaction into exactly one PermissionResult callback. request
 * answers at once if the permission is held; otherwise it registers a one-off launcher under a
 * unique key, launches it, and unregisters it when the answer arrives. showDialog shows a prompt
 * that cannot be cancelled and reports only the first of its button or dismiss events.
 */
package app.dialog.options

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.net.model.request.PermissionResult
import java.util.concurrent.atomic.AtomicInteger

/**
 * Guards a step behind the user: [request] asks for a runtime permission, [showDialog] shows a
 * confirm/cancel prompt; each answers once with a [PermissionResult].
 */
object LinkGuard {
    /**
     * Gives each registration its own key, so two requests in flight keep separate launchers and
     * callbacks.
     */
    private val seq = AtomicInteger()

    /** GRANTED / ALREADY_GRANTED, or DENIED (BLOCKED when the system will not ask again). */
    fun request(activity: FragmentActivity, permission: String, callback: (PermissionResult) -> Unit) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback(PermissionResult.ALREADY_GRANTED)
            return
        }
        // Declared before assignment so the result lambda can unregister its own launcher; the
        // lambda runs only after launch, when the variable is set.
        var launcher: ActivityResultLauncher<String>? = null
        // Registering through the registry needs no lifecycle owner, so this can be called at any
        // time, not only before the activity starts.
        launcher = activity.activityResultRegistry.register(
            LinkGuard::class.java.name + seq.incrementAndGet(),
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            launcher?.unregister()
            callback(
                when {
                    granted -> PermissionResult.GRANTED
                    // After a refusal, a pending rationale means the system will ask again
                    // (DENIED); no rationale means it will not (BLOCKED).
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> PermissionResult.DENIED
                    else -> PermissionResult.BLOCKED
                }
            )
        }
        launcher.launch(permission)
    }

    /** Shows the prompt [message]: CONFIRM on the positive button, CANCELLED on the negative one or when dismissed. */
    fun showDialog(activity: FragmentActivity, message: String, callback: (PermissionResult?) -> Unit) {
        // A button tap also dismisses the dialog and fires the dismiss listener, so OK gives
        // CONFIRM and the later CANCELLED is dropped.
        var answered = false
        fun answer(result: PermissionResult) {
            if (!answered) {
                answered = true
                callback(result)
            }
        }
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> answer(PermissionResult.CONFIRM) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> answer(PermissionResult.CANCELLED) }
            .setOnDismissListener { answer(PermissionResult.CANCELLED) }
            .show()
    }
}
