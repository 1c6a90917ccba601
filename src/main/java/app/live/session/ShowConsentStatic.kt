/*
 * Supplies a StreamConfig whose flow emits the result of a permission request. Unlike the
 * session-check variant, the value reported by the callback is passed on.
 */
package app.live.session

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.permission.request.PermissionRequester
import util.StringCipher

class ShowConsentStatic(private val fragmentActivity: FragmentActivity) :
    Function0<StreamConfig> {
      override fun invoke(): StreamConfig {
        val liveData = MutableLiveData<Boolean>()
        // The request starts only once the activity reaches RESUMED. Until the callback fires, the
        // LiveData stays unset, so the flow emits nothing.
        fragmentActivity.lifecycleScope.launchWhenResumed {
          PermissionRequester.requestPermission(fragmentActivity) { value ->
            ResumeLaunchCoroutine.setSessionValue(liveData , value)
          }
        }
        return StreamConfig(StringCipher.decode(byteArrayOf()  , 119) , -1L , true , liveData.asFlow() , true)
      }
    }
