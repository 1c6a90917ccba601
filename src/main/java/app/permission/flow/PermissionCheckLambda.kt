/*
 * Gives a factory that, on each call, builds a FlowRequest whose flow emits true once the
 * fragment's permission request reports back. The request runs only when the fragment is resumed,
 * after the current account's enabled flag is logged through the gate's logger.
 */
package app.permission.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.common.text.strings.codec.StringEncoder
import app.core.session.state.account.data.repository.AccountRepository
import app.nav.PermissionUtils
import com.strings.guard.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun PermissionCheckLambda(
    fragment: Fragment,
    launchGate: LaunchGate
): () -> FlowRequest {
    return {
        // Each invocation gets its own LiveData, so results from one request never reach another
        // request's flow.
        val permissionLiveData = MutableLiveData<Boolean>()

        fragment.lifecycleScope.launchWhenResumed {
            LaunchGate.getLogger(launchGate).log(
                buildString {
                    append(StringDecoder.decode(byteArrayOf(), 214))
                    // When there is no current account this appends the text null, so the log line
                    // is still written.
                    append(AccountRepository.getInstance().getCurrentAccount()?.isEnabled())
                }
            )
            PermissionUtils.requestPermissions(
                lifecycleOwner = fragment,
                onGranted = {
                    MainScope().launch {
                        permissionLiveData.value = true
                    }
                },
                onPermanentlyDenied = {
                    // Any result completes the request on the main thread
                    MainScope().launch {
                        permissionLiveData.value = true
                    }
                }
            )
        }
        // Returned right away, before any result; the flow emits nothing until a callback sets the
        // LiveData value.
        FlowRequest(StringEncoder.decode(byteArrayOf(), 222), -1, true, permissionLiveData.asFlow())
    }
}
