/*
 * Lifecycle hooks for an interceptor, plus intercept, which returns a boolean decision.
 */
package app.module.common.provider.interceptor;

public interface InterceptorCallback {
    boolean intercept();
    String getName();
    void onStart();
    void onInterrupt();
    boolean isActive();
    void onStop();
    void onFinish();
}
