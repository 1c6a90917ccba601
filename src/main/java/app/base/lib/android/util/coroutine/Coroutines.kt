/*
 * Runs background blocks on the IO dispatcher in one file-private scope that nothing here cancels.
 */
package app.base.lib.android.util.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * SupervisorJob keeps one failing job from cancelling the scope and its other jobs.
 */
private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** Runs [block] off the main thread, in the app-wide scope. */
fun launchBackground(block: suspend CoroutineScope.() -> Unit): Job = backgroundScope.launch(block = block)
