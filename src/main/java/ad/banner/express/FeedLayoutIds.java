/*
 * Two int constants, read by DrawableIds' Layout and layout classes.
 */
package ad.banner.express;

/**
 * 布局资源ID常量类
 */
public final class FeedLayoutIds {
    public static final int LAYOUT_PRIMARY = 0x7f0c022b;
    public static final int LAYOUT_SECONDARY = 0x7f0c022c;
}
