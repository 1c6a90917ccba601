package pay.bridge;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.k.y.lerq;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import analytics.report.net.config.AdSdkManager;
import app.config2.PromoConfig;
import app.storage.HashUtil;
import app.storage.LogUtils;
import app.popup.config.PopupSettings;

public class DeviceChannelUtils {

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    public static int readCountFromAssets(Context activity) {
        InputStream fis = null;
        int count = 0;
        String countPath = ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 31) + File.separator + ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 160);
        try {
            fis = activity.getAssets().open(countPath);
            int length = fis.available();
            byte[] buffer = new byte[length];

            fis.read(buffer);
            String result = new String(buffer, lerq.oOOOoOOO(new byte[]{}, 127));
            LogUtils.debugTagged(lerq.oOOOoOOO(new byte[]{}, 68), lerq.oOOOoOOO(new byte[]{}, 193) + result);
            // An empty file yields 0 without the final log line
            if (TextUtils.isEmpty(result)) {
                return 0;
            }
            result = result.replace(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 141), "");
            result = result.trim();
            count = Integer.valueOf(result);
        } catch(NumberFormatException e) {
            LogUtils.debugTagged(lerq.oOOOoOOO(new byte[]{}, 131), lerq.oOOOoOOO(new byte[]{}, 230) + e);
        } catch(IOException e) {
            LogUtils.debugTagged(lerq.oOOOoOOO(new byte[]{}, 72), ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 101) + e);
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch(IOException e) {
                e.printStackTrace();
            }
        }

        LogUtils.debugTagged(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 87), ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 225) + count);
        return count;
    }

    public static String getDeviceChannel() {
        String deviceId = "";
        // Returns the first non-empty identifier, in an order that depends on the SDK mode
        if (AdSdkManager.getSdkInstance().isCarrierTypeEqual()) {
            deviceId = DeviceInfo.getStableId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = DeviceInfo.getIdFromContext(AdSdkManager.getSdkInstance().getContext());
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = DeviceInfo.generateRandomId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }

        } else {
            deviceId = DeviceInfo.getAndroidId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = DeviceInfo.getSerialNumber2();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = DeviceInfo.getStableId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = DeviceInfo.generateRandomId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        }
        return "";
    }



    public static  String buildSignature(HashMap<String, String> params) {
        StringBuffer sb = new StringBuffer();
        TreeMap<String, String> requestMap = new TreeMap<>(params);
        for (Map.Entry<String, String> entry : requestMap.entrySet()) {
            if (entry.getValue() != null && entry.getValue().length() > 0) {
                if (!ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 128).equals(entry.getKey())) {
                    sb.append(entry.getKey()).append(lerq.oOOOoOOO(new byte[]{}, 134)).append(entry.getValue()).append(lerq.oOOOoOOO(new byte[]{}, 224));
                }
            }
        }
        sb.append(lerq.oOOOoOOO(new byte[]{}, 22)).append(DeviceInfo.getDeviceIdentity());
        String signature = HashUtil.hashToHex(sb.toString()).toUpperCase();
        return signature;
    }

    public static boolean isDefaultChannel() {
        String strChannel = PromoConfig.getInstance().getConfigValue(lerq.oOOOoOOO(new byte[]{}, 184));
        LogUtils.debugTagged(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 167), ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 133) + strChannel);
        if (TextUtils.isEmpty(strChannel)) {
            return true;
        } else {
            strChannel = strChannel.toLowerCase();
        }
        if (TextUtils.equals(lerq.oOOOoOOO(new byte[]{}, 128), strChannel)) {
            return true;
        } else {
            return false;
        }
    }


    public static PaymentConfig toChannelInfo(PopupSettings pageAds) {
        if (pageAds == null) {
            return null;
        }
        PaymentConfig channelInfo = new PaymentConfig();
        String strCount = pageAds.getStyle(); //count
        String strTag = pageAds.getColor();
        String temp = pageAds.getExtra(); //paytype
        channelInfo.setDescription(pageAds.getName());
        channelInfo.setCount(TextUtils.isEmpty(strCount) ? 0 : Integer.valueOf(strCount).intValue());
        channelInfo.setLabel(TextUtils.isEmpty(strTag) ? "" : strTag);
        channelInfo.setToken(pageAds.getIcon());
        channelInfo.setHelpText(pageAds.getFooter());
        int hash = -1;
        if (!TextUtils.isEmpty(temp)) {
            hash = Integer.valueOf(temp).intValue();
        }
        channelInfo.setPayType(hash);
        channelInfo.setMessage(lerq.oOOOoOOO(new byte[]{}, 207));
        channelInfo.setStatus(0);
        return channelInfo;
    }
}
