// Stand-in for AndroidAutoSize (not served): keeps the configuration; does no density adaptation.
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private onAdaptListener onAdaptListener;
    private int screenWidth;
    private int screenHeight;
    private int designWidthInDp;
    private int designHeightInDp;

    public static AutoSizeConfig getInstance() { return INSTANCE; }

    public ExternalAdaptManager getExternalAdaptManager() { return externalAdaptManager; }

    /**
     * The listener is only stored and never called, since nothing is adapted here; AndroidAutoSize
     * calls it around each activity's adaptation.
     */
    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) { onAdaptListener = listener; return this; }

    public AutoSizeConfig setScreenWidth(int width) { screenWidth = width; return this; }

    public AutoSizeConfig setScreenHeight(int height) { screenHeight = height; return this; }

    public AutoSizeConfig setDesignWidthInDp(int width) { designWidthInDp = width; return this; }

    public AutoSizeConfig setDesignHeightInDp(int height) { designHeightInDp = height; return this; }
}
