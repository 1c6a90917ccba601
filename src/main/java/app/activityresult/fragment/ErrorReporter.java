/*
 * Fails the given request at once through LifecycleRequestTracker with a decoded message.
 */
package app.activityresult.fragment;

import app.support.text.codec.impl.StringDecoder;

public class ErrorReporter {
    public static void reportError(ImageRequestBuilder item) {
        LifecycleRequestTracker.fail(item, StringDecoder.decode(new byte[]{}, 174));
    }
}
