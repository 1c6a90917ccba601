/*
 * Checks the startup path that moves preferences onto MMKV. The context holder is filled, an
 * MmkvInitializer is registered with PluginManager2, and initPlugins runs it. Afterwards MMKV has
 * a root directory, PrefsStore wraps an MmkvStore, and a value written through PrefsStore reads
 * back.
 */
package app.storage.mmkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.common.util.AppContextHolder;
import app.plugin.loader.PluginManager2;
import app.prefs2.PrefsStore;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MmkvInitializerTest {

    @Test
    public void startUpPutsThePreferenceStoreOnMmkv() {
        Application app = RuntimeEnvironment.getApplication();
        // Filled before initPlugins runs the registered initializer with this application.
        AppContextHolder.init(app);
        PluginManager2.getInstance().register(new MmkvInitializer());

        PluginManager2.getInstance().initPlugins(app, app, app.getPackageName());

        // A non-null root directory shows MMKV was initialized during initPlugins.
        assertTrue(MMKV.getRootDir() != null);
        assertTrue(PrefsStore.getInstance().peekValue() instanceof MmkvStore);
        // putInt4 writes and getInt reads under the same key, so 4 must come back.
        PrefsStore.getInstance().putInt4("opens", 4);
        assertEquals(4, PrefsStore.getInstance().getInt("opens", 0));
    }
}
