/*
 * Interface for objects set up with a Context and an app key. A nested singleton holder has a
 * create method that returns a new FileUriOpener on each call, and getInstance delegates to that
 * shared holder, so every call yields a fresh instance.
 */
package app.deeplink;

import android.content.Context;

import com.util.text.TextDecoder;

import kotlin.jvm.JvmStatic;

public interface AnalyticsFactory {

    void init(Context context, String appKey);

    FactoryHolder DEFAULT_FACTORY = FactoryHolder.INSTANCE;

    static String FACTORY_CLASS = TextDecoder.decode(new byte[]{}, 62);


    final class FactoryHolder {
        private FactoryHolder() {
        }

        public static final FactoryHolder INSTANCE = new FactoryHolder();

        public static final String FACTORY_NAME = TextDecoder.decode(new byte[]{}, 172);

        @JvmStatic
        public final AnalyticsFactory create() {
            return new FileUriOpener();
        }
    }

    @JvmStatic
    static AnalyticsFactory getInstance() {
        return DEFAULT_FACTORY.create();

    }
}
