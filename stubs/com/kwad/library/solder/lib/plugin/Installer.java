// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.plugin.Installer (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.plugin;

public interface Installer {
    default void deleteVersion(String p0, String p1) {  }
    default String getInstallFilePath(String p0, String p1) { return null; }
    default String install(Object p0) { return null; }
    default void deleteFileByName(String p0) {  }
    default String getFilePath(String p0) { return null; }
    default java.io.File createCacheFile(String p0, boolean p1) { return null; }
    default void checkFreeSpace() {  }
    default boolean isPluginValid(String p0, String p1, String p2) { return false; }
    default Object getLoadedPlugin(String p0) { return null; }
    default void startInstall(Object p0) {  }
}
