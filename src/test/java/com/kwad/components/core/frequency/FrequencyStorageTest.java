/*
 * Calls FrequencyStorage.checkFrequency first with a null context, which must fail, and then with
 * the application context on a fresh Robolectric run, where no show has been recorded yet, which
 * must pass.
 */
package com.kwad.components.core.frequency;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The show-frequency check: nothing passes without a context; the first show passes (and is recorded).
@RunWith(RobolectricTestRunner.class)
public class FrequencyStorageTest {
    @Test
    public void firstShowPassesAndNoContextNeverDoes() {
        Context context = RuntimeEnvironment.getApplication();
        // The null case runs first, so its failure cannot come from a show recorded by the second
        // call.
        assertFalse(FrequencyStorage.checkFrequency(null));
        assertTrue(FrequencyStorage.checkFrequency(context));
    }
}
