package app.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // Deleting a directory removes its files, its subdirectories and the directory itself.
    @Test
    public void deleteRecursivelyRemovesTheDirectoryItself() throws Exception {
        File dir = tmp.newFolder("cache");
        new File(dir, "a.txt").createNewFile();
        new File(dir, "sub").mkdir();
        new File(dir, "sub/b.txt").createNewFile();

        assertTrue(FileUtils.deleteRecursively(dir.getAbsolutePath()));
        assertFalse(dir.exists());
    }
}
