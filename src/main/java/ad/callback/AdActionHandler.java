package ad.callback;

import ad.core.slot.ParamStore;

/**
 * 广告事件处理器抽象基类
 */
public abstract class AdActionHandler {
    /**
     * 表明广告事件是否已处理完毕，默认为 false。
     */
    public boolean handled = false;

    /**
     * 抽象处理方法，子类应实现该方法定义具体的事件逻辑。
     *
     * @param params 广告参数集合
     * @param callback 用于通知广告事件执行结果（成功或失败）
     */
    public abstract void handle(ParamStore params, ResultCallback callback);

    /**
     * 广告事件处理结果回调接口。
     */
    public interface ResultCallback {
        /**
         * 广告处理成功。
         */
        void onSuccess();

        /**
         * 广告处理失败。
         */
        void onFailure();
    }
}
