/*
 * Declares a single call that opens a URI passed as a string.
 */
package app.databinding.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 用于处理 uri 的路由服务 */
public interface UriProvider extends IProvider {
    void openUri(String uri);
}
