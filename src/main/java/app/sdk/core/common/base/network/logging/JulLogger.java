/*
 * Sends a message to the java.util.logging logger named by the tag, at INFO for type 4 and at
 * WARNING for any other type; instances cannot be created.
 */
package app.sdk.core.common.base.network.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JulLogger {
    public JulLogger() {
        throw new UnsupportedOperationException();
    }

    public static void write(int type, String tag, String msg) {
        Logger logger = Logger.getLogger(tag);
        if (type != 4) {
            logger.log(Level.WARNING, msg);
        } else {
            logger.log(Level.INFO, msg);
        }
    }
}
