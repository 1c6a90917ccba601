/*
 * ARouter service that receives an arbitrary object, so implementations must check its runtime
 * type.
 */
package app.module.common.provider.action;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ObjectCallbackProvider extends IProvider {
    void onObject(Object obj);
}
