package ad.banner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewGroup;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;

/**
 * GDT agents: a splash request the network does not fill ends failed with the network's code; a shown banner
 * and a shown full-screen ad are destroyed when they close.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtAgentsTest {

    @Test
    public void splashWithNoFillEndsFailedWithNetworkCode() {
        AdItem item = new AdItem();
        item.parse("{\"id\":\"3\",\"type\":\"splash\",\"source\":\"gdt\"}");

        GdtSplashAdManager.getInstance().fetchSplash(item);
        ShadowLooper.idleMainLooper();

        assertEquals(AdItem.STATE_FAILED, item.getState());
        assertEquals("1", item.getLastErrorCode());
    }

    @Test
    @Config(instrumentedPackages = "com.qq.e.ads.banner2", shadows = GdtAgentsTest.CountingBanner.class)
    public void shownBannerIsDestroyedWhenClosed() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = new AdItem();
        item.parse("{\"id\":\"4\",\"type\":\"banner\",\"source\":\"gdt\"}");
        BannerAdHandler handler = new BannerAdHandler();
        CountingBanner.destroyed = 0;

        handler.show(item, new AdContext() {
            @Override
            public void attachView(View view, String adId) {
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
            }

            @Override
            public Activity getActivity() {
                return activity;
            }
        });
        handler.destroy(item);

        assertEquals(1, CountingBanner.destroyed);
    }

    @Test
    @Config(instrumentedPackages = "com.qq.e.ads.interstitial2", shadows = GdtAgentsTest.CountingInterstitial.class)
    public void shownFullScreenAdIsClosedAndDestroyedWhenTheUserClosesIt() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = new AdItem();
        item.parse("{\"id\":\"5\",\"type\":\"fullscreen\",\"source\":\"gdt\"}");
        FullScreenInterstitialAdManager manager = new FullScreenInterstitialAdManager();
        CountingInterstitial.closed = 0;
        CountingInterstitial.destroyed = 0;

        manager.load(item);
        manager.show(item, new AdContext() {
            @Override
            public void attachView(View view, String adId) {
            }

            @Override
            public Activity getActivity() {
                return activity;
            }
        });
        CountingInterstitial.listener.onADClosed();

        assertEquals(1, CountingInterstitial.closed);
        assertEquals(1, CountingInterstitial.destroyed);
    }

    /** Counts the banners destroyed. */
    @Implements(UnifiedBannerView.class)
    public static class CountingBanner extends ShadowViewGroup {
        static int destroyed;

        @Implementation
        protected void destroy() {
            destroyed++;
        }
    }

    /** Keeps the listener of the last full-screen ad made and counts the ads closed and destroyed; loads nothing. */
    @Implements(UnifiedInterstitialAD.class)
    public static class CountingInterstitial {
        static UnifiedInterstitialADListener listener;
        static int closed;
        static int destroyed;

        @Implementation
        protected void __constructor__(Activity activity, String posId, UnifiedInterstitialADListener listener) {
            CountingInterstitial.listener = listener;
        }

        @Implementation
        protected void loadFullScreenAD() {
        }

        @Implementation
        protected void close() {
            closed++;
        }

        @Implementation
        protected void destroy() {
            destroyed++;
        }
    }
}
