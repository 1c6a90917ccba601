package app.prefs2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import app.common.util.AppContextHolder;

import java.io.Serializable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsStoreTest {

    static class Profile implements Serializable {
        String name;
        int level;
    }

    @Before
    public void setUp() {
        AppContextHolder.init((Application) RuntimeEnvironment.getApplication());
    }

    @Test
    public void processStoreReadsBackWhatItWrote() {
        PrefsStore store = PrefsStore.getInstance();
        store.putString4("name", "wifi");
        store.putInt4("count", 5);
        store.putDouble("ratio", 0.75);
        store.putBytes("raw", new byte[]{'a', 'b'});

        assertEquals("wifi", store.getString("name", ""));
        assertEquals(5, store.getInt("count", 0));
        assertEquals(0.75, store.getDouble("ratio", 0.0), 0.0);
        assertArrayEquals(new byte[]{'a', 'b'}, store.getBytes("raw"));
    }

    @Test
    public void bytesThatAreNotUtf8ReadBackAsWritten() {
        SharedPrefsStore store = new SharedPrefsStore();
        byte[] data = {(byte) 0x89, 'P', 'N', 'G', (byte) 0xFF, (byte) 0xC3, 0x00, (byte) 0x80};
        store.putBytes("cipher", data);

        assertArrayEquals(data, store.getBytes("cipher"));
    }

    @Test
    public void serializableGoesThroughJson() {
        Profile profile = new Profile();
        profile.name = "me";
        profile.level = 2;
        SharedPrefs.putSerializable("profile", profile);

        Profile read = SharedPrefs.getSerializableObject("profile", Profile.class);
        assertEquals("me", read.name);
        assertEquals(2, read.level);
        assertNull(SharedPrefs.getSerializableObject("no-profile", Profile.class));
    }
}
