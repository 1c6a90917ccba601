/*
 * Each subscription finds the names not yet granted and prompts only for those, through a one-off
 * ActivityResultRegistry entry. It then emits a result for every requested name, in call order,
 * and completes.
 */
package app.permissions.rx

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permission requests as Rx: asks the system through the host activity's
 * ActivityResultRegistry and emits one [PermissionResult] per requested permission, then completes.
 */
class RxPermissions private constructor(private val host: () -> FragmentActivity) {

    /**
     * The activity is looked up when a subscriber arrives, so the fragment must be attached by
     * then; requireActivity throws otherwise.
     */
    constructor(fragment: Fragment) : this({ fragment.requireActivity() })
    constructor(activity: FragmentActivity) : this({ activity })

    fun requestEach(vararg permissions: String): Observable<PermissionResult> = Observable.create { emitter ->
        val activity = host()
        val pending = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // With nothing to ask, every name is emitted as granted and no registry entry is made.
        if (pending.isEmpty()) {
            permissions.forEach { emitter.onNext(PermissionResult(it, true)) }
            emitter.onComplete()
            return@create
        }
        // Declared before registering so that the answer callback can unregister its own entry.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Each request gets a fresh SEQ number in its key, so two requests in flight never share
        // an entry. Entries registered this way are not tied to a lifecycle, so they are removed
        // by hand, on answer or on disposal.
        launcher = activity.activityResultRegistry.register(
            RxPermissions::class.java.name + SEQ.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { answers ->
            launcher?.unregister()
            // A name that was not asked was already granted. An asked name counts as granted only
            // if the answer map holds true for it, so a missing answer counts as a denial. For
            // example, with CAMERA granted before and LOCATION asked and refused, CAMERA comes
            // back granted and LOCATION denied.
            permissions.forEach { name ->
                val granted = name !in pending || answers[name] == true
                emitter.onNext(
                    PermissionResult(
                        name, granted,
                        !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name)
                    )
                )
            }
            emitter.onComplete()
        }
        // Disposing before the answer removes the entry, so no late callback emits.
        emitter.setCancellable { launcher?.unregister() }
        launcher.launch(pending.toTypedArray())
    }

    private companion object {
        val SEQ = AtomicInteger()
    }
}
