// Stand-in for the Kuaishou SDK's file downloader (SDK not served): no file is downloaded; a started task
// reports the failure to its listener.
package com.kwad.framework.filedownloader;

import android.content.Context;

public final class r {
    private r() {
    }

    public static void ac(Context context) {
    }

    public static void wV() {
    }

    public static a_2 ba(String url) {
        return new Task();
    }

    private static final class Task implements a_2 {
        private Object tag;
        private m listener;

        @Override
        public a_2 f(Object tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public a_2 aY(String path) {
            return this;
        }

        @Override
        public a_2 bd(boolean flag) {
            return this;
        }

        @Override
        public a_2 a(m listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public int start() {
            if (listener != null) {
                listener.a(this, new java.io.IOException("no file downloader"));
            }
            return 0;
        }

        @Override
        public int vW() {
            return -1;
        }

        @Override
        public Object getTag() {
            return tag;
        }
    }
}
