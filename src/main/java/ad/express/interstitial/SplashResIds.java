/*
 * Holds one fixed integer resource id constant for this package.
 */
package ad.express.interstitial;

public final class SplashResIds {

    public static final int SPLASH_RES_ID = 2131230827;
}
