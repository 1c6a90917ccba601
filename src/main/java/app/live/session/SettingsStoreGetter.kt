/*
 * Builds a StreamConfig from shared singletons: the splash ad controller's current timeout and the
 * session repository's LiveData, turned into a Flow, with the flag false.
 */
package app.live.session

import androidx.lifecycle.asFlow
import app.net.api.coroutine.SessionRepository
import app.permission.request.SplashAdController
import util.StringCipher

object SettingsStoreGetter : Function0<StreamConfig> {
  override fun invoke(): StreamConfig {

            return StreamConfig(
              StringCipher.decode(byteArrayOf()  , 192) ,
              SplashAdController.getInstance().timeoutMillis,
              false,
              SessionRepository.getInstance().getSessionLiveData().asFlow(),
            )

          }
        }
