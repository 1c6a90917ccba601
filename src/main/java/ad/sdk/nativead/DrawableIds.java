/*
 * Integer resource identifiers for drawables, kept as compile-time constants.
 */
package ad.sdk.nativead;

public final class DrawableIds {
    public static final int adIcon = 2131231055;
    public static final int adPlaceholder = 2131231060;
}
