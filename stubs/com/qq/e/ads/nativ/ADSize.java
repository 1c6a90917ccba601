/* Stand-in for the Tencent GDT (YLH) ad SDK, ad size: written from the app's calls; it loads no ad. */
package com.qq.e.ads.nativ;

/** Requested size of an express ad, in dp. */
public class ADSize {
    public static final int AUTO_HEIGHT = -2;
    public static final int FULL_WIDTH = -1;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
