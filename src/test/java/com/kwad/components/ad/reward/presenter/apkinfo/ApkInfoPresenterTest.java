/*
 * Calls ApkInfoPresenter's click methods with its root set to a view carrying the native info-area
 * id. Each handleClick the stub page receives is logged as {clickType, itemType, actionType}. The
 * root's id is what separates the presenter's own area from any other view.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dkj.wfmrmfl.R;
import com.kwad.components.ad.reward.RewardPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// The reward page's app-info presenter: a click on the info area or card reports an ad click from source 2, the card's own
// install action from source 1; clicks on other views and card clicks (off) report nothing.
@RunWith(RobolectricTestRunner.class)
public class ApkInfoPresenterTest {

    @Test
    public void areaAndCardClicksReportBySource() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<int[]> clicks = new ArrayList<>();
        ApkInfoPresenter presenter = new ApkInfoPresenter();
        View area = new View(activity);
        area.setId(R.id.ksad_activity_apk_info_area_native);
        // The area view itself serves as the root, so a click on it is a click on the info area.
        presenter.mRootView = area;
        presenter.rewardPresenter = new RewardPresenter() {
            @Override
            public void handleClick(int clickType, Context context, int itemType, int actionType) {
                clicks.add(new int[]{clickType, itemType, actionType});
            }
        };

        // Four events give two reports. The area install click gives {1, 1, 2} and the non-install
        // action gives {1, 153, 1}. The card click and the click on an unrelated view report
        // nothing.
        presenter.onInstallClick(area);
        presenter.onCardClick(area);
        presenter.onInstallClick(new View(activity));
        presenter.onAction(false, 1);

        assertEquals(2, clicks.size());
        assertArrayEquals(new int[]{1, 1, 2}, clicks.get(0));
        assertArrayEquals(new int[]{1, 153, 1}, clicks.get(1));
    }
}
