// Stand-in for the Kuaishou SDK plug-in loader's version store contract (SDK not served): what the
// installer (com.kwad.library.solder.lib.PluginInstaller) offers.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

public interface VersionStore {
    void deleteVersion(String name, String version);

    String getInstallFilePath(String name, String version);

    String install(Plugin plugin) throws PluginError.InstallError;

    void deleteFileByName(String name);

    String getFilePath(String name);

    File createCacheFile(String key, boolean stable) throws IOException;

    void checkFreeSpace() throws IOException;

    boolean isPluginValid(String name, String version, String md5);
}
