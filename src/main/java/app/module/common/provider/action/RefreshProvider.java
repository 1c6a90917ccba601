/*
 * ARouter service exposing a single refresh action that takes no arguments.
 */
package app.module.common.provider.action;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RefreshProvider extends IProvider {
    void refresh();
}
