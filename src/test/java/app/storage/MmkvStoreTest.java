/*
 * Round-trips values through the static MmkvStore methods on the Robolectric application. One test
 * writes a String, an int, a boolean and a long through numbered put variants and reads each back
 * through numbered get variants. The other shows that a removed key and a never-written key both
 * give the caller's default.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MmkvStoreTest {

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Runs before each test method, so init is called once per test within the same process.
        MmkvStore.init(context);
    }

    @Test
    public void valuesWrittenAreReadBackUnderTheCallersNames() {
        MmkvStore.putString2("city", "Hangzhou");
        MmkvStore.putInt2("launches", 3);
        MmkvStore.putBoolean2("agreed", true);
        // 1234567890123 is beyond the int range, so reading it back intact shows the long is kept
        // whole.
        MmkvStore.putLong2("first", 1234567890123L);

        assertEquals("Hangzhou", MmkvStore.getString4("city", ""));
        assertEquals(3, MmkvStore.getInt3("launches", 0));
        assertTrue(MmkvStore.getBoolean2("agreed", false));
        assertEquals(1234567890123L, MmkvStore.getLong3("first", 0));
    }

    @Test
    public void missingAndRemovedKeysGiveTheDefault() {
        MmkvStore.putString("gone", "x");
        // Remove right after put: contains must then report false, and reads must fall back to the
        // default rather than return "x".
        MmkvStore.remove("gone");

        assertFalse(MmkvStore.contains("gone"));
        assertEquals("fallback", MmkvStore.getString("gone", "fallback"));
        // A key that was never written also returns the caller's default, here 7.
        assertEquals(7, MmkvStore.getInt("never-written", 7));
    }
}
