/*
 * An implementer supplies only its activity. The default doStart launches MainActivity from it and
 * never calls finish, so the host stays on the back stack.
 */
package app.permission.prompt

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.main.MainActivity

/** What the loading screen does once the start-up steps are through: open the main screen. */
interface PermissionGate {
    fun hostActivity(): FragmentActivity

    fun doStart() {
        val activity = hostActivity()
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
