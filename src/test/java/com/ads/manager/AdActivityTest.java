/*
 * Starts the two ad screens through Robolectric, one without intent extras and one with an id
 * extra. For the splash screen the ad is built in the test, given a bitmap and registered with the
 * native dispatch proxy under its id. The intent carries only that id.
 */
package com.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.common.text.StringCipher;
import com.dkj.wfmrmfl.R;
import com.payment.channel.SplashAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.core.slot.AdItem;
import ad.core.slot.NativeDispatchProxy;
import app.ads.view.NativeAd;

/** The ad screen opened without the link of the ad to open closes at once; the splash ad screen shows a loaded ad. */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @Test
    public void withoutAdLinkClosesAtOnce() {
        // No extras are given, and setup runs create, start and resume, so the screen has already
        // called finish by the time setup returns.
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashAdScreenShowsTheLoadedAdWithItsBottomBar() {
        AdItem item = new AdItem();
        item.parse("{\"id\":\"11\",\"type\":\"native\",\"source\":\"gdt\"}");
        NativeAd ad = new NativeAd(RuntimeEnvironment.getApplication(), item);
        // The ad is given a 300 by 200 image, so the screen has loaded content to show.
        ad.setImageBitmap(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        // The proxy has to hold the ad under this id before the activity starts, because the
        // intent passes the id alone.
        NativeDispatchProxy.getInstance().putAssets(item.getId(), ad);
        // The extra's key is produced at run time by StringCipher.decode rather than written out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashAdActivity.class)
                .putExtra(StringCipher.decode(new byte[]{}, 50), item.getId());

        SplashAdActivity activity = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();

        // Exactly one child in the bottom container shows that the bottom bar was added once.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.bottom_container)).getChildCount());
    }
}
