/*
 * Checks helpers of class h on made-up input. They cover a search over an int array of key-value
 * pairs, a random 32-character hex id, and creating and deleting files under a JUnit
 * TemporaryFolder, which is removed after each test.
 */
package com.kwad.sdk.utils.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Rules of the SDK's file-store helpers (com.kwad.sdk.utils.a.h) on made-up input.
@RunWith(RobolectricTestRunner.class)
public class FileStoreUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void binarySearchFindsKeysInPairedArrayOrTheSlotBefore() {
        int[] pairs = {10, 100, 20, 200, 30, 300};
        // The keys 10, 20 and 30 sit at even indexes, and the expected results are pair numbers,
        // not array indexes. So 30, the third pair, gives 2; 15, between pairs 0 and 1, gives 0;
        // 5, before the first key, gives -1; and 99, past the last key, gives 2.
        assertEquals(0, h.binarySearch(pairs, 10));
        assertEquals(2, h.binarySearch(pairs, 30));
        assertEquals(0, h.binarySearch(pairs, 15));
        assertEquals(-1, h.binarySearch(pairs, 5));
        assertEquals(2, h.binarySearch(pairs, 99));
    }

    @Test
    public void randomIdIs32HexCharsAndChanges() {
        String id = h.RO();
        // The expected form is exactly 32 lowercase hex characters, and two calls must give
        // different values.
        assertTrue(id.matches("[0-9a-f]{32}"));
        assertNotEquals(id, h.RO());
    }

    @Test
    public void ensureFileMakesParentsAndDeleteIsRecursive() throws Exception {
        // The file lies two directories down in a fresh TemporaryFolder, so neither parent exists
        // before the call.
        File file = new File(tmp.getRoot(), "a/b/c.bin");
        assertTrue(h.ae(file));
        assertTrue(file.isFile());
        assertEquals(null, h.af(new File(tmp.getRoot(), "missing")));

        // Removing the directory a must also remove b and c.bin inside it for the exists check to
        // pass.
        h.g(new File(tmp.getRoot(), "a"));
        assertFalse(new File(tmp.getRoot(), "a").exists());
    }
}
