// Stand-in for Tencent mars xlog (native library, not served): keeps the settings it is given.
package com.tencent.mars.xlog;

public class Xlog {
    public long maxAliveSeconds;

    public static class XLogConfig {
        public int level;
        public int mode;
        public String logdir;
        public String nameprefix;
        public String pubkey;
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    /**
     * Only keeps the value; ptr is ignored and no old log file is ever removed.
     */
    public void setMaxAliveTime(long ptr, long aliveSeconds) {
        maxAliveSeconds = aliveSeconds;
    }
}
