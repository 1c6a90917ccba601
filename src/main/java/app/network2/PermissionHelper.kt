/*
 * Launches an Intent with a fixed action through a launcher the caller supplies. Also requests
 * several permissions through PermissionRequester and merges the per-permission results into one
 * callback, delivered asynchronously through subscribe.
 */
package app.network2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.strings.StringDecoder
import app.permissions.PermissionResult
import app.permissions.PermissionRequester

/**
 * 统一的权限请求与处理工具。
 * 提供通过 launcher 启动固定 action 的 Intent 的方法，以及权限申请封装。
 */
object PermissionHelper {
    /** 通过 launcher 启动固定 action 的 Intent。 */
    fun launchSettings(settingsLauncher: ActivityResultLauncher<Intent>) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 53))
        settingsLauncher.launch(intent)
    }

    /** 进行权限申请，并通过回调返回结果；未授予或出错时以 0 回调。 */
    fun requestPermissions(
        fragment: Fragment,
        onAllGranted: () -> Unit,
        onDeniedAny: (Int) -> Unit,
        vararg permissions: String
    ) {
        // reduce keeps the first denied result, or the last one if all were granted. For example,
        // granted, denied, granted yields the denied result, so onAllGranted runs only when every
        // result is granted.
        PermissionRequester(fragment)
            .requestEach(*permissions)
            .reduce { first, next -> if (first.granted) next else first }
            .subscribe(
                { result: PermissionResult ->
                    if (result.granted) {
                        onAllGranted()
                    } else if (result.shouldShowRationale) {
                        // A denial with a rationale and one without both report 0.
                        onDeniedAny(0)
                    } else {
                        onDeniedAny(0)
                    }
                },
                { onDeniedAny(0) }
            )
    }
}
