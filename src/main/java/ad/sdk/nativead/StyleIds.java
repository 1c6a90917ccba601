/*
 * Integer view identifiers. createLayoutWithImage looks up adContainer and adImageView with these.
 */
package ad.sdk.nativead;

public final class StyleIds {
    public static final int adLabel = 2131298075;
    public static final int adContainer = 2131296768;
    public static final int adImageView = 2131296771;
}
