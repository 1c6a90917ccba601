package com.kwad.components.ad.banner2;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

// The banner shows its first ad at once (or at the first tick after ads arrive); when the ad allows a carousel it moves
// to the next ad each tick once the previous swap is done, wrapping to the first after the last; otherwise it stays on
// the first.
@RunWith(RobolectricTestRunner.class)
public class BannerRotateViewTest {
    private final ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();

    private static AdTemplate template(boolean carousel) {
        AdInfo info = new AdInfo();
        info.adBannerInfo = new AdInfo.AdBannerInfo();
        info.adBannerInfo.isSupportCarousel = carousel;
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>();
        template.adInfoList.add(info);
        return template;
    }

    private BasePage.BannerPageContext start(AdTemplate current, AdTemplate... ads) {
        Activity activity = host.get();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout content = new FrameLayout(activity);
        content.setId(R.id.ksad_banner_base_content);
        root.addView(content);
        activity.setContentView(root);
        BasePage.BannerPageContext context = new BasePage.BannerPageContext();
        context.mAdTemplate = current;
        context.adTemplateList.addAll(Arrays.asList(ads));
        BannerRotateView page = new BannerRotateView();
        page.create(root);
        page.bind(context);
        shadowOf(Looper.getMainLooper()).idle();
        return context;
    }

    @After
    public void tearDown() {
        host.pause().stop().destroy();
    }

    @Test
    public void rotatesThroughTheAdsWhenTheAdAllowsACarousel() {
        AdTemplate first = template(true);
        AdTemplate second = template(true);
        BasePage.BannerPageContext context = start(first, first, second);
        assertSame(first, context.mAdTemplate);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertSame(second, context.mAdTemplate);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertSame(first, context.mAdTemplate);
    }

    @Test
    public void showsTheAdsThatArriveAfterAFirstTickWithNone() {
        AdTemplate first = template(true);
        AdTemplate loaded = template(true);
        BasePage.BannerPageContext context = start(first);
        context.adTemplateList.add(loaded);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertSame(loaded, context.mAdTemplate);
    }

    @Test
    public void staysOnTheFirstAdWithoutACarousel() {
        AdTemplate first = template(false);
        BasePage.BannerPageContext context = start(first, first, template(false));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertSame(first, context.mAdTemplate);
    }
}
