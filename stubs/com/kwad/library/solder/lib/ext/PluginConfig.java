// Stand-in for the Kuaishou SDK plug-in loader's settings (SDK not served): built by SolderManager,
// read by the installer and the plug-in classes.
package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;

public class PluginConfig extends Environment {
    String name = "";
    int corePoolSize;
    boolean async;
    boolean debugMode;

    public String getDirName() {
        return dirName;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public String getCacheSuffix() {
        return cacheSuffix;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getDexTempDirName() {
        return "";
    }

    public String getOptDirName() {
        return "";
    }

    public String getOptimizedDirName() {
        return "";
    }

    public static class Builder {
        private final PluginConfig config = new PluginConfig();

        public Builder setName(String name) {
            config.name = name;
            config.dirName = name;
            return this;
        }

        public Builder setRetryCount(int count) {
            config.retryCount = count;
            return this;
        }

        public Builder setDebugMode(boolean debug) {
            config.debugMode = debug;
            return this;
        }

        public Builder setAsync(boolean async) {
            config.async = async;
            return this;
        }

        public Builder setExecutor(ExecutorService executor) {
            config.executor = executor;
            return this;
        }

        public Builder setCorePoolSize(int size) {
            config.corePoolSize = size;
            return this;
        }

        public PluginConfig build() {
            return config;
        }
    }
}
