package com.kwad.library.solder.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.kwad.library.solder.lib.ext.Callback;
import com.kwad.library.solder.lib.ext.Environment;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

// The plug-in loader's rules (PluginLoader, PluginInstaller, PluginTask) on made-up plug-ins.
@RunWith(RobolectricTestRunner.class)
public class PluginLoaderTest {
    private Context context;
    private PluginConfig config;
    private PluginInstaller versionStore;
    private PluginLoader loader;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        config = new PluginConfig.Builder().setName("plugins").build();
        versionStore = new PluginInstaller(context, config);
        loader = new PluginLoader(context);
        SolderManager.getInstance().getPlugin(context, "none"); // sets up the settings a Plugin reads
    }

    private TestTask task(boolean requireWifi) {
        PluginInfo info = new PluginInfo();
        info.pluginName = "player";
        info.version = "1.0";
        info.downloadUrl = "http://localhost/player.apk";
        info.requireWifi = requireWifi;
        TestTask task = new TestTask(info);
        task.setStorage(new PluginTaskScheduler(loader, new PluginInstaller2(context), versionStore, config, new Environment()));
        return task;
    }

    @Test
    public void canceledTaskIsAbortedAndWifiOnlyPluginFailsOffWifi() {
        TestTask canceled = task(false);
        RecordingCallback canceledCallback = new RecordingCallback();
        canceled.setListener(canceledCallback);
        canceled.cancel();
        loader.startInstall(canceled);
        assertTrue(canceled.isCanceled());
        assertNull(canceledCallback.error);

        TestTask wifiOnly = task(true);
        RecordingCallback callback = new RecordingCallback();
        wifiOnly.setListener(callback);
        loader.startInstall(wifiOnly);
        assertTrue(callback.error instanceof PluginError.NotWifiDownloadError);
        assertEquals(2007, callback.error.getCode());
        assertEquals(6, wifiOnly.getState());
        assertEquals(callback.error, wifiOnly.getError());
    }

    @Test
    public void presetPluginWhoseAssetCannotBeCopiedIsNotInstalled() {
        TestTask preset = task(false);
        preset.preset = true; // its asset name (sourceKey) is missing, so the copy fails
        assertFalse(new PluginInstaller2(context).install(preset));
        assertEquals(1, preset.getState());
        assertEquals(2004, ((PluginError) preset.getError()).getCode());
    }

    @Test
    public void retriesStopAfterTheConfiguredCount() {
        TestTask task = task(false);
        task.setRetryCount(2);
        task.setRetryCount(0);
        task.setState(6);
        assertTrue(task.advanceRetry());
        assertEquals(-1, task.getState());
        assertTrue(task.advanceRetry());
        assertFalse(task.advanceRetry());
        assertEquals(3, task.getRetryAttempts());

        task.setFallbackUrl("/fallback");
        assertEquals("/fallback", task.getUrl());
        task.setPrimaryUrl("/primary");
        assertEquals("/primary", task.getUrl());
    }

    @Test
    public void installerLaysOutVersionsAndRefusesAMissingSource() throws IOException {
        String path = versionStore.getInstallFilePath("player", "1.0");
        File pluginDir = context.getDir(config.getDirName(), 0);
        assertEquals(pluginDir.getAbsolutePath() + "/player/1.0/" + config.getFileSuffix(), path);

        File stable = versionStore.createCacheFile("http://localhost/player.apk", true);
        assertEquals(stable, versionStore.createCacheFile("http://localhost/player.apk", true));
        File temp = versionStore.createCacheFile("http://localhost/player.apk", false);
        assertFalse(temp.equals(versionStore.createCacheFile("http://localhost/player.apk", false)));

        TestPlugin plugin = new TestPlugin(new File(context.getCacheDir(), "missing.apk").getPath());
        plugin.setPluginId("player");
        plugin.setVersion("1.0");
        try {
            versionStore.install(plugin);
            throw new AssertionError("installed a missing file");
        } catch (PluginError.InstallError e) {
            assertEquals(3001, e.getCode());
        }
    }

    static final class TestPlugin extends Plugin {
        TestPlugin(String path) {
            super(path);
        }

        @Override
        public void loadPlugin(Context context, String path) {
        }
    }

    static final class TestTask extends PluginTask<TestPlugin> {
        TestTask(PluginInfo info) {
            super(info);
        }

        @Override
        public TestPlugin createPlugin(String path) {
            return new TestPlugin(path);
        }
    }

    static final class RecordingCallback implements Callback<TestPlugin, TestTask> {
        PluginError error;

        @Override
        public void onLoaded(TestTask task, TestPlugin plugin) {
        }

        @Override
        public void onFailed(TestTask task, PluginError error) {
            this.error = error;
        }
    }
}
