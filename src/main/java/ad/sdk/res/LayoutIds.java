/*
 * A single integer layout identifier, kept as a compile-time constant.
 */
package ad.sdk.res;

public final class LayoutIds {
    public static final int nativeAdLayout = 2131493196;
}
