package app.ui.mapper;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 提供图标和背景 Drawable 的服务接口。
 */
public interface DrawableProvider extends IProvider {
    /**
     * 获取图标
     *
     * @return Drawable
     */
    Drawable getIconDrawable();

    /**
     * 获取背景
     *
     * @return Drawable
     */
    Drawable getBackgroundDrawable();
}
