/*
 * Asks ScreenUtils2 for the width, using the application held by the shared AdManager, so it
 * depends on that manager already holding its application.
 */
package ad.image;

import ad.banner.express.ScreenUtils2;
import ad.core.slot.AdManager;

/** The screen width in dp, as the express ad views take it. */
public class ScreenWidthHelper {
    public static float getScreenWidth() {
        return ScreenUtils2.getScreenWidthDp(AdManager.getManager().getApplication());
    }
}
