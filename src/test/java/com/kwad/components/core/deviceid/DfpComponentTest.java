/*
 * Checks DfpComponent's rule for withholding its DFP id. After init with the application context,
 * an egid whose timestamp lies one minute ahead makes getDfpId return the empty string. Moving the
 * timestamp one minute into the past lets a non-empty id through. The second test shows that
 * without init, the same ahead-of-now egid has no effect.
 */
package com.kwad.components.core.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The device-id component hands out no DFP id while it holds an egid that has not expired; ids set before it is
// started are ignored.
@RunWith(RobolectricTestRunner.class)
public class DfpComponentTest {
    @Test
    public void withholdsTheDfpIdOnlyWhileAnUnexpiredEgidIsHeld() {
        DfpComponent component = new DfpComponent();
        component.init(RuntimeEnvironment.getApplication());
        component.setEgid2("egid");
        // The timestamp is compared with the current time: now plus 60 000 ms is still ahead, so
        // the egid counts as held and the id is withheld.
        component.setEgidTimestamp(System.currentTimeMillis() + 60_000L);
        assertEquals("", component.getDfpId());

        component.setEgidTimestamp(System.currentTimeMillis() - 60_000L);
        assertNotEquals("", component.getDfpId());
    }

    @Test
    public void ignoresAnEgidSetBeforeItIsStarted() {
        // No init call is made here, so the component never receives a context before the egid is
        // set.
        DfpComponent component = new DfpComponent();
        component.setEgid2("egid");
        component.setEgidTimestamp(System.currentTimeMillis() + 60_000L);
        assertNotEquals("", component.getDfpId());
    }
}
