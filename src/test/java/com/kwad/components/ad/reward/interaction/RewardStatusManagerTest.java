package com.kwad.components.ad.reward.interaction;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardStatusManagerTest {

    // After reset no reward page is set as caller; a verified status is still stored and reported.
    @Test
    public void verifiedStatusAfterResetIsStored() {
        RewardStatusManager manager = RewardStatusManager.getInstance();
        manager.reset();
        manager.setStatus(new AdTemplate(), RewardInfo.STATUS_VERIFIED);
        assertEquals(RewardInfo.STATUS_VERIFIED, manager.getStatus().rewardStatus);
    }
}
