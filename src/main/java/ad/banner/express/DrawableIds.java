package ad.banner.express;

/**
 * 可绘制资源ID常量类
 */
public final class DrawableIds {
    public static final int DRAWABLE_PRIMARY = 0x7f080372;
}
