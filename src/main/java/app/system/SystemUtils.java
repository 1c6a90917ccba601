/*
 * Collects static helpers for an Android app: reading integer settings and turning them into
 * boolean flags, checking network reachability, and shutting the app down. Settings come first
 * from the record held by AdSdkManager's SDK instance. When that record is null, an XML file in
 * the app's files directory is parsed, and one element's text is handed to XmlStringMap.parse2.
 * The flag getters treat any value other than zero as true, including the -1 returned for missing
 * or unparsable values.
 */
package app.system;

import android.app.Activity;
import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import util.ByteStringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import app.storage.LogUtils;
import analytics.report.net.config.AdSdkManager;
import app.config2.XmlStringMap;
import app.popup.service.api.PopupListener;
import app.strings.StringDecoder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SystemUtils {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, 81);

    /**
     * Returns normally even when interrupted, after printing the stack trace.
     */
    public static void sleepMillis(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // 关闭app
    public static void exitApp(Activity activity, PopupListener listener) {
        // The listener has to run first, because terminateApp ends in System.exit and nothing
        // after it would run.
        if (listener != null) {
            listener.onDismiss();
        }
        terminateApp(activity);
    }

    /**
     * Returns the text of the first element named nodeName anywhere under the root. It returns
     * null when the file is missing, unreadable or malformed, or has no such element, because
     * every exception is swallowed.
     */
    private static String readConfigValue(String nodeName) {
        String filePath = AdSdkManager.getSdkInstance().getContext().getFilesDir().getAbsolutePath()
                + File.separator + ByteStringDecoder.decode(new byte[]{}, 190);
        File configFile = new File(filePath);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // Refuse DOCTYPE declarations so the file cannot pull in external entities
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (Exception ignored) {
        }
        String value = null;
        try {
            FileInputStream inputStream = new FileInputStream(configFile);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(inputStream);
            Element rootElement = document.getDocumentElement();
            NodeList nodeList = rootElement.getElementsByTagName(nodeName);
            // For an empty list, item(0) gives null and the cast of null succeeds, so a missing
            // element leaves value null.
            Element node = (Element) nodeList.item(0);
            if (node != null) {
                value = node.getTextContent();
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static boolean isFirstFlagEnabled() {
        boolean result = isConfigTrue(ByteStringDecoder.decode(new byte[]{}, 131));
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 58) + result);
        return result;
    }

    public static boolean isSecondFlagEnabled() {
        boolean result = isConfigTrue(ByteStringDecoder.decode(new byte[]{}, 194));
        LogUtils.debugTagged(ByteStringDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 169) + result);
        return result;
    }

    /**
     * Returns the value for nodeName as an int, or -1 when no record can be found, the key is
     * absent or empty, or the text is not a valid integer. For example, "12" gives 12 and "1.5"
     * gives -1.
     */
    public static int getConfigInt(String nodeName) {
        XmlStringMap map = AdSdkManager.getSdkInstance().getPrimaryRecord();
        if (map == null) {
            // This fallback only runs when the SDK holds no record. An empty or missing element
            // text leaves map null, and the method then returns -1.
            String xml = readConfigValue(StringDecoder.decode(new byte[]{}, 188));
            if (xml != null && xml.length() > 0) {
                map = XmlStringMap.parse2(xml);
            }
        }
        if (map != null) {
            // An absent key yields the empty default, which the next check turns into -1.
            String value = map.getOrDefault(nodeName, "");
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 6) + nodeName + ByteStringDecoder.decode(new byte[]{}, 15) + value);
            if (TextUtils.isEmpty(value)) {
                return -1;
            }
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    public static boolean isThirdFlagEnabled() {
        boolean result = isConfigTrue(ByteStringDecoder.decode(new byte[]{}, 202));
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 201), ByteStringDecoder.decode(new byte[]{}, 125) + result);
        return result;
    }

    /**
     * Any value other than 0 counts as true, so a setting that is missing (which yields -1)
     * enables the flag.
     */
    private static boolean isConfigTrue(String nodeName) {
        return getConfigInt(nodeName) != 0;
    }

    public static boolean isNetworkAvailable(Activity activity) {
        if (activity == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when no network is active, and that case is reported
        // as unavailable.
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    public static boolean isFourthFlagEnabled() {
        boolean result = isConfigTrue(StringDecoder.decode(new byte[]{}, 121));
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 211) + result);
        return result;
    }

    // 彻底杀死进程
    public static void terminateApp(Activity activity) {
        // activity must not be null, because it is used here before the later null check.
        ActivityManager am = activity.getSystemService(ActivityManager.class);
        // On API 21 and later, where getAppTasks exists, the app's tasks are finished and removed
        // first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            if (tasks != null) {
                for (ActivityManager.AppTask task : tasks) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 217), ByteStringDecoder.decode(new byte[]{}, 48) + task.getTaskInfo());
                    task.finishAndRemoveTask();
                }
            }
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 7), ByteStringDecoder.decode(new byte[]{}, 215) + info.processName);
            // Every listed process except the current one is killed, and the current process is
            // left for last so the loop can finish.
            if (info.pid != Process.myPid()) {
                LogUtils.debugTagged(ByteStringDecoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 14) + info.processName);
                Process.killProcess(info.pid);
            }
        }
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        // System.exit(0) follows the kill as a second stop in case control returns.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
