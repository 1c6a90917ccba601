/*
 * Builds a native ad with one image, asks the helper for layout number 1 with a second image URL,
 * and checks that the ad container holds one child and that the ad image id finds a
 * RemoteImageView.
 */
package ad.sdk.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.talmetec.RemoteImageView;

import ad.core.slot.AdItem;
import app.ads.view.NativeAd;
import app.lifecycle2.AppManager;

/** The image ad layout the code names by number (pinned ids) inflates with its container and image. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdHelperTest {

    @Test
    public void imageAdLayoutByNumberHoldsTheAdImage() {
        Application app = RuntimeEnvironment.getApplication();
        // The app manager is set up with the test application before any ad view is built.
        AppManager.Companion.init(false, app);
        NativeAd ad = new NativeAd(app, new AdItem());
        ad.addImage("http://localhost/a.png");

        // Layout 1 is chosen by number; the ids looked up below come from StyleIds.
        View view = NativeAdHelper.createLayoutWithImage(ad, "http://localhost/b.png", 1);

        FrameLayout container = view.findViewById(StyleIds.adContainer);
        assertEquals(1, container.getChildCount());
        assertTrue(view.findViewById(StyleIds.adImageView) instanceof RemoteImageView);
    }
}
