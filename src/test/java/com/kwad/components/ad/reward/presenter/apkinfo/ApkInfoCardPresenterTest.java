/*
 * Builds an ApkInfoCard over a root holding the install start button, the install action button
 * and the install container. It wires an ApkInfoCardPresenter to the card as its listener and
 * records the handleClick calls that reach a stub RewardPresenter. Clicks enter either through the
 * card, which decides what the presenter hears, or straight on the presenter.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dkj.wfmrmfl.R;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.apkinfo.ApkInfoCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// The reward page's app-info card: its install clicks reach the page as ad clicks (1 for the install button,
// none for a card click while card clicks are off), and the download progress replaces the start label only when non-zero.
@RunWith(RobolectricTestRunner.class)
public class ApkInfoCardPresenterTest {
    /**
     * Each entry holds clickType, itemType and actionType from one handleClick call, in that
     * order.
     */
    private final List<int[]> clicks = new ArrayList<>();
    private Activity activity;
    private FrameLayout root;
    private ApkInfoCard card;
    private ApkInfoCardPresenter presenter;

    @Before
    public void setUp() {
        // Views with the three ids the card uses are added to the root before the card is built
        // from it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        root.addView(view(new Button(activity), R.id.ksad_reward_apk_info_install_start));
        root.addView(view(new Button(activity), R.id.ksad_reward_apk_info_install_action));
        root.addView(view(new FrameLayout(activity), R.id.ksad_reward_apk_info_install_container));
        card = new ApkInfoCard(root);
        presenter = new ApkInfoCardPresenter();
        // The presenter gets the same root and a page that records clicks instead of handling
        // them. setListener comes last, so the card reports to a presenter that is already wired.
        presenter.mRootView = root;
        presenter.rewardPresenter = new RewardPresenter() {
            @Override
            public void handleClick(int clickType, Context context, int itemType, int actionType) {
                clicks.add(new int[]{clickType, itemType, actionType});
            }
        };
        card.setListener(presenter);
    }

    private static View view(View view, int id) {
        view.setId(id);
        return view;
    }

    @Test
    public void installClickOnTheCardReportsAnAdClick() {
        // Of three card events, only the install click on the start button reaches the page, as
        // {1, 1, 1}. The card click is dropped, and so is the install click made on the root.
        card.onInstallClick(root.findViewById(R.id.ksad_reward_apk_info_install_start));
        card.onCardClick(root.findViewById(R.id.ksad_reward_apk_info_install_action));
        card.onInstallClick(root);

        assertEquals(1, clicks.size());
        assertEquals(1, clicks.get(0)[0]);
        assertEquals(1, clicks.get(0)[1]);
        assertEquals(1, clicks.get(0)[2]);
    }

    @Test
    public void presenterReportsAClickOnItsContainerAndANonInstallActionAs153() {
        // Called directly, an install click on the root and a non-install action each report once,
        // with itemType 1 and 153 respectively; the card click reports nothing.
        presenter.onInstallClick(root);
        presenter.onCardClick(root);
        presenter.onAction(false, 1);

        assertEquals(2, clicks.size());
        assertEquals(1, clicks.get(0)[1]);
        assertEquals(153, clicks.get(1)[1]);
    }

    @Test
    public void zeroProgressKeepsTheStartLabel() {
        // The first setStartText call sets the label. The call with second argument 0 leaves it as
        // "label", and a progress of 0 keeps it as well.
        Button start = root.findViewById(R.id.ksad_reward_apk_info_install_start);
        card.setStartText("label", 1);
        card.setStartText("ignored", 0);
        card.onProgressUpdate(0);
        assertEquals("label", start.getText().toString());

        // A progress of 40 replaces the label with different text.
        card.onProgressUpdate(40);
        assertNotEquals("label", start.getText().toString());
    }
}
