/*
 * Implements the crash SDK's ICrashClient callbacks: most hooks only write debug logs, while
 * onGetCallbackInfo supplies extra text for a crash report. That method reads three static fields
 * of a class looked up by name through reflection (a list of strings, a UMCrashCallback and a
 * Context) and picks what to return by comparing the requested category against decoded constants.
 * onLogGenerated also forwards the generated log text to AnalyticsReporter, and onBeforeUploadLog
 * hands the log file back unchanged.
 */
package app.crash;

import android.content.Context;
import android.util.Log;

import com.k.y.ByteDecoder;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.umcrash.UMCrashCallback;
import com.umeng.umcrash.UMCrashUtils;
import com.midavio.AnalyticsReporter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.storage.LogUtils;

import app.lib.base.common.text.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashReportClient implements ICrashClient {

    @Override
    public void onAddCrashStats(String name, int key, int count) {
        // Only writes a debug line; nothing is counted or stored here.
        LogUtils.debugTagged(ByteDecoder.decode(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 158) + name + StringDecoder.decode(new byte[]{}, 78) + key + StringDecoder.decode(new byte[]{}, 69) + count);
    }

    @Override
    public void onCrashRestarting(boolean b) {
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 56) + b);
    }

    /**
     * Returns null whenever no branch produces a value: the category matches none of the three
     * constants, the list is empty, the callback is missing, or reflection throws.
     */
    @Override
    public String onGetCallbackInfo(String s, boolean b) {
        try {
            // 通过反射读取内部的静态字段
            Class<?> cls = Class.forName(ByteDecoder.decode(new byte[]{}, 95));
            // The fields are static, so get(null) reads them without an instance, and
            // setAccessible lets each read succeed even when the field is private.
            Field declaredField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, 176));
            declaredField.setAccessible(true);
            ArrayList list = (ArrayList) declaredField.get(null);

            Field declaredField2 = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, 48));
            declaredField2.setAccessible(true);
            UMCrashCallback callback = (UMCrashCallback) declaredField2.get(null);

            Field declaredField3 = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, 145));
            declaredField3.setAccessible(true);
            Context context = (Context) declaredField3.get(null);

            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 202) + list.size() + StringDecoder.decode(new byte[]{}, 150) + callback + ByteDecoder.decode(new byte[]{}, 190) + context);
            // The first category builds a JSON object holding a numeric 0, a fixed string and an
            // array with one single-key object per list item.
            if (ByteDecoder.decode(new byte[]{}, 158).equals(s)) {
                try {
                    if (list != null && list.size() > 0) {
                        JSONObject json = new JSONObject();
                        json.put(ByteDecoder.decode(new byte[]{}, 210), 0);
                        json.put(ByteDecoder.decode(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 191));
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < list.size(); i++) {
                            String item = (String) list.get(i);
                            // Null items are skipped, so a list of three entries with one null
                            // gives an array of two entries.
                            if (item != null) {
                                JSONObject entry = new JSONObject();
                                entry.put(ByteDecoder.decode(new byte[]{}, 69), item);
                                array.put(entry);
                            }
                        }
                        json.put(ByteDecoder.decode(new byte[]{}, 1), array);
                        String jsonText = json.toString();
                        try {
                            Log.i(ByteDecoder.decode(new byte[]{}, 26), ByteDecoder.decode(new byte[]{}, 207) + jsonText);
                            return jsonText;
                        } catch (Throwable ignored) {
                            return jsonText;
                        }
                    }
                } catch (Throwable ignored) {
                }

            } else {
                if (StringDecoder.decode(new byte[]{}, 73).equals(s)) {
                    // The second category calls a static method of the same class that takes a
                    // Context, passing the Context read above, and returns its String result as
                    // is.
                    Method declaredMethod = cls.getDeclaredMethod(ByteDecoder.decode(new byte[]{}, 208), Context.class);
                    declaredMethod.setAccessible(true);
                    String result = (String) declaredMethod.invoke(null, context);
                    LogUtils.debugTagged(ByteDecoder.decode(new byte[]{}, 215), ByteDecoder.decode(new byte[]{}, 18) + result);
                    return result;
                } else if (StringDecoder.decode(new byte[]{}, 217).equals(s)) {
                    if (callback != null) {
                        String callbackInfo = callback.onCallback();
                        if (callbackInfo == null) {
                            return null;
                        }
                        // Length is counted in bytes of the trimmed text in the platform default
                        // charset, so 100 three-byte characters (300 bytes) go over the 256 limit.
                        // The untrimmed text is what is passed to splitByByte.
                        if (callbackInfo.trim().getBytes().length > 256) {
                            return UMCrashUtils.splitByByte(callbackInfo, 256);
                        }
                        return callbackInfo;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.logDebug(ByteDecoder.decode(new byte[]{}, 14), ByteDecoder.decode(new byte[]{}, 115) + e);
            return null;
        }
        return null;
    }

    @Override
    public void onLogGenerated(File file, String str) {
        LogUtils.debugTagged(ByteDecoder.decode(new byte[]{}, 226), ByteDecoder.decode(new byte[]{}, 139) + str + ByteDecoder.decode(new byte[]{}, 129) + file.toString());
        // The message text, not the file, is what goes to AnalyticsReporter.
        AnalyticsReporter.reportMessage(str);
    }

    @Override
    public File onBeforeUploadLog(File file) {
        // Returning the same file keeps the log as generated, with no filtering or rewriting.
        return file;
    }

    @Override
    public void onClientProcessLogGenerated(String s, File file, String str) {
    }
}
