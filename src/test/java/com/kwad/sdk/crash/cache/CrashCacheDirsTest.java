package com.kwad.sdk.crash.cache;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CrashCacheDirsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void initWithADirectoryKeepsItAsTheRoot() {
        File dir = new File(folder.getRoot(), "crash");
        CrashCacheDirs.init(RuntimeEnvironment.getApplication(), dir.getPath());
        assertEquals(dir, CrashCacheDirs.getRootDir());
    }
}
