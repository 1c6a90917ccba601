/*
 * Sets the dialog activity up through resume, presses Back and checks it is still open, then
 * clicks the view with id g2j and checks it has started finishing.
 */
package com.talmetec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dkj.wfmrmfl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wake-up dialog ignores Back and closes only through its button. */
@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    @Test
    public void backIsIgnoredButtonCloses() {
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class).setup().get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.g2j).performClick();
        assertTrue(activity.isFinishing());
    }
}
