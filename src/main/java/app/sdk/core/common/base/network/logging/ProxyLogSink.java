/*
 * Sends each message to the LogHelper logger named by a decoded prefix plus the tag, through
 * warnDefault for level 4 and info for any other level.
 */
package app.sdk.core.common.base.network.logging;

import app.protect.strings.codec.impl.StringDecoder;
import app.sdk.core.common.base.logbackend.LogHelper;

public class ProxyLogSink implements LogSink {

    @Override
    public void write(int level, String tag, String msg) {
        LogHelper.TagLogger logger = LogHelper.getTagLogger(StringDecoder.decode(new byte[]{}, 193) + tag);
        if (level != 4) {
            logger.info(msg);
        } else {
            logger.warnDefault(msg);
        }
    }
}
