/*
 * Drives OpenPageJsHandler with raw JSON strings and watches a RewardPresenter whose task holder
 * and player are stubs that log into one list. The handler works on the page's mTaskHolders and
 * mPlayer and sets mSkipFlag. The list shows both which steps ran and in what order.
 */
package com.kwad.components.ad.reward.jshandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.components.ad.reward.RewardPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The page's "open page" call: asked for the playable, the reward video skips to its end and
// drops its pending tasks; otherwise (or on bad input) the video goes on. The SDK's keys are
// hidden strings, so the flag is read under the key "".
@RunWith(RobolectricTestRunner.class)
public class OpenPageJsHandlerTest {
    /**
     * Both stubs log here, so the order of entries shows that the tasks were cleared before the
     * video was skipped.
     */
    private final List<String> calls = new ArrayList<>();
    private final RewardPresenter page = new RewardPresenter();

    /**
     * The stubs are put on the page before the handler is constructed. Each call adds another task
     * holder, so a test calls this only once.
     */
    private OpenPageJsHandler handler() {
        page.mTaskHolders.add(new RewardTaskHolder() {
            @Override
            public void clearTasks() {
                calls.add("clear");
            }

            @Override
            public void release() {
            }
        });
        page.mPlayer = new RewardPresenter.RewardPlayer() {
            @Override
            public void skipToEnd() {
                calls.add("skip");
            }
        };
        return new OpenPageJsHandler(RuntimeEnvironment.getApplication(), page);
    }

    @Test
    public void playableRequestSkipsTheVideoToItsEnd() {
        // A true flag sets mSkipFlag, clears the pending tasks and then skips to the end, in that
        // order; the second argument is passed as null.
        handler().handle("{\"\":true}", null);
        assertTrue(page.mSkipFlag);
        assertEquals(List.of("clear", "skip"), calls);
    }

    @Test
    public void landingPageRequestOrBadJsonLeavesTheVideoPlaying() {
        OpenPageJsHandler handler = handler();
        // A false flag and a string that is not JSON both leave mSkipFlag false and run neither
        // stub.
        handler.handle("{\"\":false}", null);
        handler.handle("not json", null);
        assertFalse(page.mSkipFlag);
        assertTrue(calls.isEmpty());
    }
}
