/*
 * Makes an InterceptorCallback available as an ARouter provider. Every method is redeclared
 * unchanged, so implementers face exactly the InterceptorCallback contract.
 */
package app.module.common.provider.interceptor;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface InterceptorProvider extends IProvider, InterceptorCallback {
    @Override
    boolean intercept();

    @Override
    String getName();

    @Override
    void onStart();

    @Override
    void onInterrupt();

    @Override
    boolean isActive();

    @Override
    void onStop();

    @Override
    void onFinish();
}
