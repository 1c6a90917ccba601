/*
 * Integer layout identifiers. imageAdLayout is the layout that createLayoutWithImage inflates.
 */
package ad.sdk.nativead;

public final class ViewIds {
    public static final int adRoot = 2131493003;
    public static final int adImage = 2131492992;
    public static final int imageAdLayout = 2131492998;
}
