/*
 * ARouter service exposing three configured classes, two boolean flags, an integer level, an
 * enabled check and a ProviderConfig.
 */
package app.module.common.provider.config;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.deeplink.ProviderConfig;

public interface ConfigProvider extends IProvider {
    Class<?> getFirstClass();
    void setFirstFlag(boolean flag);
    Class<?> getSecondClass();
    void setLevel(int level);
    Class<?> getThirdClass();
    void setSecondFlag(boolean flag);
    boolean isEnabled();
    ProviderConfig getConfig();
}
