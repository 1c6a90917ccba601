/*
 * Groups int constants into nested holder classes, most of them aliasing FeedLayoutIds and ViewIds
 * values, so one value can be reached under several names.
 */
package ad.banner.express;

/**
 * 可绘制资源ID常量类
 */
public final class DrawableIds {
    public static final int DRAWABLE_PRIMARY = 0x7f080372;
    /**
     * TT_LOGO is the same value as DRAWABLE_PRIMARY, so editing one constant changes both names.
     */
    public static final int TT_LOGO = DRAWABLE_PRIMARY;

    /** The Pangle feed and banner layouts (FeedLayoutIds). */
    public static final class Layout {
        public static final int feedAd = FeedLayoutIds.LAYOUT_PRIMARY;
    }

    /**
     * Layout and layout are separate classes differing only in case, and both read FeedLayoutIds.
     */
    public static final class layout {
        public static final int bannerLayout = FeedLayoutIds.LAYOUT_SECONDARY;
    }

    /** Views of those layouts (ViewIds). */
    public static final class Id {
        public static final int container = ViewIds.VIEW_PRIMARY;
    }

    public static final class id {
        public static final int frameLayout = ViewIds.VIEW_SECONDARY;
        public static final int titleText = ViewIds.VIEW_TERTIARY;
        public static final int imageView = ViewIds.VIEW_QUATERNARY;
    }
}
