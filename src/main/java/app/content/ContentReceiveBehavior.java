/*
 * Receives content for a view and hands every piece back unchanged, shared through one stateless
 * singleton instance.
 */
package app.content;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

public final class ContentReceiveBehavior implements OnReceiveContentViewBehavior {

    public static final ContentReceiveBehavior INSTANCE = new ContentReceiveBehavior();

    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfo) {
        // Returning the whole input leaves none of it consumed.
        return contentInfo;
    }
}
