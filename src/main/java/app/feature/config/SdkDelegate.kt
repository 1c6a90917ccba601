/*
 * Implements ServiceManager by forwarding every override to a ServiceManager that is looked up
 * through AppRouter on each call, so no target is cached. When no target is found, queries return
 * false, an empty string or the shared ComponentFactory instance, and actions do nothing. The two
 * intent methods instead start the activity themselves. Separately, startSdk signals start-up
 * consent.
 */
package app.feature.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.common.util.text.codec.StringDecoder
import app.bootstrap.StartupConsent
import app.deeplink.AppRouter

object SdkDelegate : ServiceManager {
    const val REQUEST_CODE = 100

    /** Called once the user agreed to the agreement: the start-up's consent step may go on. */
    fun startSdk() {
        StartupConsent.instance.consent.postValue(true)
    }

    /**
     * Resolves the target through the router on every call, so each forwarding method sees the
     * current registration; a null route result leads to the fallbacks below.
     */
    fun delegate(): ServiceManager? =
        AppRouter.navigate(StringDecoder.decode(byteArrayOf(), 44)) as ServiceManager?

    override fun addListener(listener: ServiceListener) = delegate()?.addListener(listener) ?: Unit
    override fun bindIntent(context: Context, intent: Intent) {
        val target = delegate()
        if (target != null) {
            target.bindIntent(context, intent)
        } else {
            // Without a delegate the intent is started directly; a non-activity context needs a new task.
            if (context !is Activity) {
                // Assigning replaces any flags already set on the intent rather than adding to
                // them.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
    override fun checkActivity(activity: Activity): Boolean = delegate()?.checkActivity(activity) ?: false
    override fun getName(): String = delegate()?.getName() ?: ""
    /**
     * Without a delegate, this falls back to the shared ComponentFactory instance rather than
     * returning null.
     */
    override fun getStatusInfo(): ComponentFactory = delegate()?.getStatusInfo() ?: ComponentFactory.getInstance()
    override fun getVersion(): String = delegate()?.getVersion() ?: ""
    override fun initialize(context: Context) = delegate()?.initialize(context) ?: Unit
    override fun isReady(): Boolean = delegate()?.isReady() ?: false
    override fun isRunning(): Boolean = delegate()?.isRunning() ?: false
    override fun pause() = delegate()?.pause() ?: Unit
    override fun removeListener(listener: ServiceListener) = delegate()?.removeListener(listener) ?: Unit
    override fun resume() = delegate()?.resume() ?: Unit
    override fun sendIntent(context: Context, intent: Intent) {
        val target = delegate()
        if (target != null) {
            target.sendIntent(context, intent)
        } else {
            // Without a delegate the intent is started directly; a non-activity context needs a new task.
            if (context !is Activity) {
                // Same rule as bindIntent: flags are overwritten, not combined, before starting
                // from a non-activity context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
    override fun sendMessage(context: Context, tag: String?, message: String?) = delegate()?.sendMessage(context, tag, message) ?: Unit
    override fun setEnabled(context: Context, enabled: Boolean) = delegate()?.setEnabled(context, enabled) ?: Unit
    override fun start() = delegate()?.start() ?: Unit
    override fun stop() = delegate()?.stop() ?: Unit
}
