package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.dkj.wfmrmfl.R;
import com.zallazo.PromoActivity;
import com.codec.text.TextUtil;
import com.velraria.DeviceInfo;
import com.talmetec.DialogActivity;
import com.midavio.InfoActivity;
import com.app.ads.RemoteConfig;
import com.app.ads.tracking.EventReporter;

import java.util.HashMap;
import java.util.Map;

import app.sdk.common.util.toast.DensityUtils;
import app.toast.ToastUtils;
import app.storage.LogUtils;
import app.storage.MmkvStore;
import app.storage.PreferencesHelper;
import app.message.MessageDispatcher;
import analytics.report.net.config.AdSdkManager;
import app.config2.PromoConfig;
import app.system.SystemUtils;
import app.ui.dialog2.ExitConfirmDialog;
import app.lib.codec.text.decode.StringDecoder;

public class VendorPopupController {

    private static final String logTag = TextUtil.decodeString(new byte[]{}, 73);
    public static String prefKey = TextUtil.decodeString(new byte[]{}, 69);
    public boolean shown = false;
    private boolean                 busy;
    private ExitConfirmDialog       dialog;
    private static VendorPopupController instance  = new VendorPopupController();
    private Map<String, Integer>    dimensions = new HashMap<>();

    /**
     * 每秒轮询一次 prefKey 标记，置位后结束；两个开关均未开启时在主线程提示
     */
    private void pollAndLaunch() {

        Activity current = AdSdkManager.getSdkInstance().getCurrentActivity();
        if(current == null){
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true){

                    boolean first = MmkvStore.getBoolean2(prefKey, false);

                    boolean second = ! SystemUtils.isSecondFlagEnabled();

                    boolean flag = second && ! SystemUtils.isFourthFlagEnabled();

                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 90),StringDecoder.decode(new byte[]{}, 138) + first + StringDecoder.decode(new byte[]{}, 99) + flag);

                    boolean stop = false;

                    if(first && flag){
                        stop = true;
                        MessageDispatcher.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.logDebug(TextUtil.decodeString(new byte[]{}, 237),StringDecoder.decode(new byte[]{}, 193));
                                PreferencesHelper.putBoolean(StringDecoder.decode(new byte[]{}, 67),StringDecoder.decode(new byte[]{}, 255), true);
                                EventReporter.trackEvent(TextUtil.decodeString(new byte[]{}, 50));
                                ToastUtils.showToast(current,current.getResources().getString(R.string.ehk));
                            }
                        });
                    }else if (first && !flag){
                        stop = true;
                    }

                    if(stop){
                        break;
                    }
                    SystemUtils.sleepMillis(1000);
                }
            }
        }).start();
    }

    private WindowManager.LayoutParams sizeDialogWindow(Dialog dialog, float multiply ) {
        if (dialog == null || !dialog.isShowing()) {
            return dialog != null ? dialog.getWindow().getAttributes() : null;
        }

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return null;
        }

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        String tag = dialog.getClass().getName();
        layoutParams.width = calculateWindowWidth(tag, multiply);

        dialogWindow.setAttributes(layoutParams);
        return layoutParams;
    }

    private int readTimeout() {
        String cost = PromoConfig.getInstance().getConfigValue(TextUtil.decodeString(new byte[]{}, 38));
        if (TextUtils.isEmpty(cost)) {
            return 20000;
        }
        try {
            return Integer.parseInt(cost);
        } catch (Exception ignored) {
            return 20000;
        }
    }

    private int calculateWindowWidth(String key, float multiply) {
        Activity activity = AdSdkManager.getSdkInstance().getCurrentActivity();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        int actualWidth = (int) ((screenHeight > width ? width : screenHeight) * multiply);

        int maxWidth = DensityUtils.dpToPx(activity, 750.0F);
        if (actualWidth > maxWidth) {
            actualWidth = (int) (maxWidth * multiply);
        }

        Integer cachedWidth = dimensions.get(key);
        if (cachedWidth == null || cachedWidth == 0) {
            dimensions.put(key, actualWidth);
            return actualWidth;
        }
        int finalWidth = Math.min(cachedWidth, actualWidth);
        dimensions.put(key, finalWidth);
        return finalWidth;
    }

    public static boolean setBusy(VendorPopupController owner, boolean b) {
        owner.busy = b;
        return owner.busy;
    }

    public static boolean isBusy(VendorPopupController owner) {
        return owner.busy;
    }

    public static int getReadTimeout(VendorPopupController owner) {
        return owner.readTimeout();
    }

    public static VendorPopupController getInstance() {
        return instance;
    }

    public void handleStatus(boolean fetching) {
        String rtv = RemoteConfig.resolveValue(TextUtil.decodeString(new byte[]{}, 248));
        boolean vw = SystemUtils.isSecondFlagEnabled();
        boolean tw = !
        TextUtils.
        isEmpty(rtv);
        boolean yh = tw&&
        rtv.
        equals(TextUtil.decodeString(new byte[]
        {
        }
        ,100));
        LogUtils.
        debugTagged(StringDecoder.decode(new byte[]
        {
        }
        ,187),
        TextUtil.decodeString(new byte[]{},245)        // 拼接字符串
                +vw+
        TextUtil.decodeString(new byte[] {},49)     // 拼接字符串值
                +yh+TextUtil.decodeString(new byte[]{},115)                // 拼接字符串
                +fetching);
        if (vw || !yh) {
            return;
        }
        if (fetching) {
            routeByConfig();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                showCenteredDialog();
            }
        }
    }

    public void requestDisplay(boolean fetching) {

        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 60),TextUtil.decodeString(new byte[]{}, 126));

        boolean dl = PreferencesHelper.getBoolean(TextUtil.decodeString(new byte[]{}, 217),TextUtil.decodeString(new byte[]{}, 170),false);

        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 41),TextUtil.decodeString(new byte[]{}, 254)+ dl);

        if(dl){
            return;
        }
        AdSdkManager.getSdkInstance().addCallbackListener(new ActionListener(this,fetching));
    }

    public void routeByConfig() {
        // 使用 DeviceInfo 工具类获取设备品牌
        String deviceBrand = DeviceInfo.getBrand().toLowerCase();

        Activity activity = AdSdkManager.getSdkInstance().getCurrentActivity();
        LogUtils.debugMessage(TextUtil.decodeString(new byte[]{},44),TextUtil.decodeString(new byte[]{},68)+deviceBrand+StringDecoder.decode(new byte[]{},94)+activity+TextUtil.decodeString(new byte[]{},28)+shown);

        // 只处理一次
        if (TextUtils.isEmpty(deviceBrand) || activity == null || shown) {
            return;
        }
        shown = true;

        boolean four = SystemUtils.isFourthFlagEnabled();

        LogUtils.debugMessage(StringDecoder.decode(new byte[]{},252),StringDecoder.decode(new byte[]{},93) + four);

        // 先按哈希值定位，再用 equals 确认品牌
        int route;
        switch (deviceBrand.hashCode()) {
            case -1320380160:
                route = deviceBrand.equals(TextUtil.decodeString(new byte[]{},148)) ? 5 : -1;
                break;
            case -1206476313:
                route = deviceBrand.equals(StringDecoder.decode(new byte[]{},7)) ? 1 : -1;
                break;
            case -934971466:
                route = deviceBrand.equals(TextUtil.decodeString(new byte[]{},104)) ? 6 : -1;
                break;
            case -759499589:
                route = deviceBrand.equals(TextUtil.decodeString(new byte[]{},44)) ? 7 : -1;
                break;
            case 3484:
                route = deviceBrand.equals(StringDecoder.decode(new byte[]{},251)) ? 9 : -1;
                break;
            case 3387436:
                route = deviceBrand.equals(StringDecoder.decode(new byte[]{},130)) ? 3 : -1;
                break;
            case 3418016:
                route = deviceBrand.equals(TextUtil.decodeString(new byte[]{},103)) ? 4 : -1;
                break;
            case 3620012:
                route = deviceBrand.equals(StringDecoder.decode(new byte[]{},20)) ? 0 : -1;
                break;
            case 99462250:
                route = deviceBrand.equals(StringDecoder.decode(new byte[]{},202)) ? 2 : -1;
                break;
            case 108389869:
                route = deviceBrand.equals(StringDecoder.decode(new byte[]{},82)) ? 8 : -1;
                break;
            default:
                route = -1;
                break;
        }

        switch (route) {
            case 0:
                if(four){
                    return;
                }
                EventReporter.trackEvent(StringDecoder.decode(new byte[]{},191));
                activity.startActivity(new Intent(activity,InfoActivity.class));
                break;
            case 1:
            case 2:
            case 3:
                if(four){
                    return;
                }
                EventReporter.trackEvent(TextUtil.decodeString(new byte[]{},39));
                activity.startActivity(new Intent(activity,DialogActivity.class));
                break;
            case 4:
            case 5:
            case 6:
                // 轮询检测，成功后弹出，失败不弹出
                pollAndLaunch();
                break;
            case 7:
            case 8:
            case 9:
                if(four){
                    return;
                }
                EventReporter.trackEvent(StringDecoder.decode(new byte[]{},73));
                activity.startActivity(new Intent(activity,PromoActivity.class));
                break;
            default:
                break;
        }
        PreferencesHelper.putBoolean(StringDecoder.decode(new byte[]{},111),TextUtil.decodeString(new byte[]{},171),true);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showCenteredDialog() {
        Activity activity = AdSdkManager.getSdkInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        dialog = new ExitConfirmDialog(activity, R.style.rtv);
        dialog.show();

        EventReporter.trackEvent(StringDecoder.decode(new byte[]{},195));

        WindowManager.LayoutParams params = getDialogParams();
        // 获取当前窗口并设置显示位置为屏幕中间
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // 高度随内容自适应
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public WindowManager.LayoutParams getDialogParams() {
        if (null == dialog) {
            return null;
        }
        WindowManager.LayoutParams params = sizeDialogWindow(dialog, 0.8f);
        // 高度随内容自适应
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        return params;
    }
}
