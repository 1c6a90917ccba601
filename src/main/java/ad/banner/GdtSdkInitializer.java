/*
 * Initializes the GDT ad SDK once per process, guarded by a static flag. It logs the app id and
 * flag, registers the SDK with the application and starts it with a listener that only logs the
 * outcome. It also enables the SDK's multi-process flag and sets the browser-compatible hostname
 * verifier on the default Apache SSLSocketFactory.
 */
package ad.banner;

import com.common.strings.ByteStringDecoder;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import ad.core.slot.AdManager;
import ad.util.strings.StringDecoder;
import app.storage.LogUtils;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;

public class GdtSdkInitializer {

    private static boolean initialized = false;

    public static void initialize(String appId) {
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 246) + appId);
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 250) + initialized);

        // A null app id leaves the flag false, so a later call with a real id can still
        // initialize.
        if (!initialized && appId != null) {
            // The SDK is registered with the application context first; start is then called
            // separately.
            GDTAdSdk.initWithoutStart(AdManager.getManager().getApplication(), appId);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartFailed(Exception e) {
                    LogUtils.debugWithCause(ByteStringDecoder.decode(new byte[]{}, 211), StringDecoder.decode(new byte[]{}, 149), e);
                }

                @Override
                public void onStartSuccess() {
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 170), StringDecoder.decode(new byte[]{}, 128));
                }
            });

            MultiProcessFlag.setMultiProcess(true);
            X509HostnameVerifier verifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
            SSLSocketFactory.getSocketFactory().setHostnameVerifier(verifier);

            // The flag is set once start has been called, whatever the listener later reports, so
            // a failed start is not retried here.
            initialized = true;
        }
    }
}
