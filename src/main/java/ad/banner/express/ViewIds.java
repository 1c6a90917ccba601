/*
 * Four int constants, read by DrawableIds' Id and id classes; VIEW_PRIMARY backs Id.container.
 */
package ad.banner.express;

/**
 * 视图控件ID常量类
 */
public final class ViewIds {
    public static final int VIEW_PRIMARY = 0x7f09071e;
    public static final int VIEW_SECONDARY = 0x7f09071a;
    public static final int VIEW_TERTIARY = 0x7f09071f;
    public static final int VIEW_QUATERNARY = 0x7f09071b;
}
