/*
 * Callback that receives a String and an Integer through RxJava's BiConsumer accept method. It
 * also carries shared integer status codes and key strings.
 */
package app.feature.config;

import com.kit.text.Strings;

import app.lib.text.codec.impl.StringDecoder;

import io.reactivex.rxjava3.functions.BiConsumer;

public interface ServiceListener extends BiConsumer<String, Integer> {
    /**
     * Status codes are plain ints, 1 for primary and 2 for secondary, and nothing here limits
     * callers to these values.
     */
    public static final int STATUS_SECONDARY = 2;
    public static final int STATUS_PRIMARY = 1;
    public static final ServiceConstants instance = ServiceConstants.INSTANCE;
    /**
     * These keys are not compile-time constants, so each is decoded once, when the interface is
     * initialized.
     */
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[0], 191);
    public static final String KEY_NAME = Strings.decode(new byte[0], 173);
    public static final String KEY_VALUE = Strings.decode(new byte[0], 87);
    public static final String KEY_TYPE = Strings.decode(new byte[0], 39);

    /**
     * Holds its own copies of the status codes and keys, built from separate decode calls and
     * reached through the instance field.
     */
    static final class ServiceConstants {
        public static final int STATUS_SECONDARY = 2;
        public static final int STATUS_PRIMARY = 1;
        public static final ServiceConstants INSTANCE = new ServiceConstants();
        public static final String KEY_EXTRA = Strings.decode(new byte[0], 13);
        public static final String KEY_NAME = Strings.decode(new byte[0], 214);
        public static final String KEY_TYPE = Strings.decode(new byte[0], 254);
        public static final String KEY_VALUE = Strings.decode(new byte[0], 162);

        private ServiceConstants() {}
    }
}
