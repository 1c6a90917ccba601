/*
 * Checks that a fresh RewardTaskManager counts two incomplete tasks, and that marking the browse
 * task and then the open-ns task brings the count from 2 to 1 to 0, with the group reported
 * complete only after the second mark.
 */
package com.kwad.components.ad.reward.task.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The reward task group: browsing alone does not complete it, the open-ns task does; the
// incomplete count follows both tasks.
@RunWith(RobolectricTestRunner.class)
public class RewardTaskManagerTest {

    @Test
    public void groupCompletesOnTheOpenNsTaskAndCountsWhatIsLeft() {
        RewardTaskManager manager = new RewardTaskManager();
        // A fresh manager counts both tasks, so 2 is the value each later mark subtracts one from.
        assertEquals(2, manager.countIncomplete());

        manager.markBrowseCompleted();
        assertTrue(manager.isBrowseCompleted());
        assertFalse(manager.isCompleted());
        assertEquals(1, manager.countIncomplete());

        manager.markOpenNsCompleted();
        assertTrue(manager.isCompleted());
        assertEquals(0, manager.countIncomplete());
    }
}
