/*
 * Builds a StreamConfig whose flow emits once a permission check finishes. The wait passed to that
 * check is what remains of a configured number of seconds since the controller's lastCheckTime.
 * The result is logged to analytics, and the check starts only once the activity is resumed.
 */
package app.live.session

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.bootstrap.StartupConsent
import app.cache.marker.AnalyticsTracker
import app.core.text.strings.codec.StringDecoder
import util.StringCipher

class LambdaAction(private val fragmentActivity: FragmentActivity, private val flowController: PermissionFlowController) :
    Function0<StreamConfig> {
      override fun invoke(): StreamConfig {
        val liveData = MutableLiveData<Boolean>()
        val stringExtra =
            fragmentActivity.getIntent().getStringExtra(StringCipher.decode(byteArrayOf(), 167)) ?: ""
        val currentTimeMillis = System.currentTimeMillis() - flowController.lastCheckTime
        val integer =
            StartupConsent.instanceLazy
                .getConfigText(StringCipher.decode(byteArrayOf(), 219))
                .toIntOrNull()
        // The config text is in seconds, and 10 is used when it doesn't parse as an int. With 5
        // and 2000 ms elapsed, the wait is 5000 - 2000 = 3000 ms. A non-empty intent extra or
        // used-up time gives 0.
        val max =
            if ((integer ?: 10) * 1000L > currentTimeMillis && stringExtra.isEmpty()) {
              (integer ?: 10) * 1000L - currentTimeMillis
            } else {
              0L
            }
        AnalyticsTracker.logEvent(
            StringCipher.decode(byteArrayOf(), 224),
            mapOf(
                StringDecoder.decode(byteArrayOf(), 255) to StringCipher.decode(byteArrayOf(), 17),
                StringCipher.decode(byteArrayOf(), 173) to stringExtra,
                StringCipher.decode(byteArrayOf(), 153) to currentTimeMillis.toString(),
                StringCipher.decode(byteArrayOf(), 46) to max.toString()))
        fragmentActivity.lifecycleScope.launchWhenResumed {
          // SessionCheckCoroutine sets the LiveData to true whatever value the check reports, so
          // the flow signals only that the check completed.
          flowController.runCheck(stringExtra.isNotEmpty(), max, fragmentActivity) { bool ->
            SessionCheckCoroutine.setSessionValue(liveData, bool)
          }
        }
        return StreamConfig(StringDecoder.decode(byteArrayOf()  , 132) , -1L , true , liveData.asFlow())
      }
    }
