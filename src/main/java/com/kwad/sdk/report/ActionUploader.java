/*
 * Sends a batch of StrategyLog entries as one HTTP request and calls back on success.
 * uploadActions adds the list and a timestamp to the base params from the DeviceInfoProvider.
 * buildPayload either sends that JSON as it is or wraps it in encrypted form with the SDK version
 * and app id. postActions then writes the payload and reads a JSON reply. The static failureCount
 * is shared across calls: each failed request raises it, a reply whose result field is 1 resets
 * it, and once it exceeds 10, uploadActions returns without sending.
 */
package com.kwad.sdk.report;

import com.kwad.sdk.utils.JsonUtils;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.k.y.lerq;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public class ActionUploader {

    /**
     * Only a reply with result 1 resets this, so after 11 straight failures no request is sent
     * again while the process lives.
     */
    private static int failureCount = 0;

    /**
     * 上报动作数据到服务端
     */
    @WorkerThread
    public static void uploadActions(List<StrategyLog> actionList,
                                     SuccessCallback successCallback) {

        // uploading stops after more than 10 failed attempts in a row
        if (failureCount > 10) {
            StrategyUtils.writeLog(lerq.oOOOoOOO(new byte[]{}, 155), oOOOoOOO.oOOOoOOO(new byte[]{}, 0));
            return;
        }

        // The same headers map goes to buildPayload, where signing receives it, and then to
        // postActions, which sets its entries on the request.
        final DeviceInfoProvider deviceInfoProvider = StrategyManager.getInstance().getDeviceInfoProvider();
        final Map<String, String> headers = deviceInfoProvider.getRequestHeader();
        final JSONObject jsonObject = deviceInfoProvider.getBaseParams();

        JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 252), actionList);
        JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 165), System.currentTimeMillis());
        String output = buildPayload(headers, jsonObject);

        final String url = deviceInfoProvider.getReportUrl();

        postActions(url, headers, output, successCallback);
    }


    /**
     * Encrypted form: the inner JSON is encrypted into one field beside the SDK version and app
     * id, then ReportCrypto.sign gets the report URL, the headers and the final body string, and
     * that same string is returned.
     */
    private static String buildRequestBody(Map<String, String> headers, String jsonString) {
        final DeviceInfoProvider deviceInfoProvider = StrategyManager.getInstance().getDeviceInfoProvider();
        final JSONObject jsonObject = new JSONObject();

        JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 219), deviceInfoProvider.getSdkVersion());
        JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 79), deviceInfoProvider.getAppId());

        JsonUtils.putValue(
                jsonObject,
                oOOOoOOO.oOOOoOOO(new byte[]{}, 250),
                ReportCrypto.encrypt(jsonString));

        ReportCrypto.sign(
                deviceInfoProvider.getReportUrl(),
                headers, jsonObject.toString());

        return jsonObject.toString();
    }

    private static String buildPayload(Map<String, String> headers, JSONObject actionObject) {
        final DeviceInfoProvider deviceInfoProvider = StrategyManager.getInstance().getDeviceInfoProvider();

        // With encryption off, the plain JSON is sent and nothing is signed.
        if (!deviceInfoProvider.isEncryptEnabled()) {
            return actionObject.toString();
        } else {
            return buildRequestBody(headers, actionObject.toString());
        }

    }


    /**
     * A non-200 code, an empty reply, a result other than 1, or any exception each count as one
     * failure; the callback runs only for result 1.
     */
    private static void postActions(String url, Map<String, String> headers, String output, SuccessCallback successCallback) {
        HttpURLConnection urlConnection = null;
        OutputStream os = null;
        try {
            int responseCode;
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod(lerq.oOOOoOOO(new byte[]{}, 57));
            urlConnection.setRequestProperty(oOOOoOOO.oOOOoOOO(new byte[]{}, 138), lerq.oOOOoOOO(new byte[]{}, 243));
            // Waits at most 10 seconds to connect and 30 seconds for each read.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(30000);
            urlConnection.setUseCaches(false);
            // Request properties must be set before connect; HttpURLConnection rejects them once
            // connected.
            applyHeaders(urlConnection, headers);
            urlConnection.connect();
            // An empty payload is not written, but the response is still requested and read.
            if (!TextUtils.isEmpty(output)) {
                os = urlConnection.getOutputStream();
                // getBytes encodes with the platform default charset.
                os.write(output.getBytes());
                os.flush();
            }

            responseCode = urlConnection.getResponseCode();
            if (responseCode == 200) {
                String responseText = readResponse(urlConnection.getInputStream());
                new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 0)).append(responseText);
                StrategyUtils.logDebug();

                if (!TextUtils.isEmpty(responseText)) {
                    // A reply that is not valid JSON throws JSONException, which the catch below
                    // counts as a failure.
                    final JSONObject jsonObject = new JSONObject(responseText);
                    // optInt gives 0 when the field is missing, which counts as a failure.
                    final int result = jsonObject.optInt(lerq.oOOOoOOO(new byte[]{}, 163));

                    if (result == 1) {
                        failureCount = 0;
                        successCallback.onSuccess();
                    } else {
                        failureCount++;
                        new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 2)).append(result);
                        StrategyUtils.logDebug();
                    }
                } else {
                    failureCount++;
                    StrategyUtils.logDebug();
                }
            } else {
                failureCount++;
                new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 56)).append(responseCode);
                StrategyUtils.logDebug();
            }
        } catch (Exception ex) {
            failureCount++;
            StrategyUtils.onError();
        } finally {
            // Releases the connection and output stream whether the request succeeded or threw.
            StrategyUtils.disconnect2(urlConnection);
            StrategyUtils.closeQuietly(os);
        }
    }


    private static void applyHeaders(HttpURLConnection urlConnection, Map<String, String> headers) {
        if (headers == null || urlConnection == null) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }


    /**
     * Copies the reader into a string 1024 chars at a time until read returns -1 at end of stream.
     */
    private static String readText(Reader reader) throws IOException {
        final StringWriter writer = new StringWriter();
        try {
            final char[] buf = new char[1024];
            int data;
            while ((data = reader.read(buf)) != -1) {
                writer.write(buf, 0, data);
            }
            return writer.toString();
        } finally {
            StrategyUtils.closeQuietly(reader);
            StrategyUtils.closeQuietly(writer);
        }
    }

    private static String readStream(InputStream stream) throws IOException {
        Reader reader = null;
        Reader bufferedReader = null;

        try {
            // Decodes the bytes with the platform default charset.
            reader = new InputStreamReader(stream);
            bufferedReader = new BufferedReader(reader, 1024);
            return readText(bufferedReader);
        } finally {
            StrategyUtils.closeQuietly(bufferedReader);
            StrategyUtils.closeQuietly(reader);
        }
    }


    /**
     * Returns null on IOException; postActions then treats it like an empty reply, because
     * TextUtils.isEmpty is true for null.
     */
    private static String readResponse(InputStream stream) {
        try {
            return readStream(stream);
        } catch (IOException e) {
            StrategyUtils.onError();
        } finally {
            StrategyUtils.closeQuietly(stream);
        }

        return null;
    }

    /**
     * Invoked on the uploading thread, only after a reply with result 1.
     */
    public interface SuccessCallback {
        void onSuccess();
    }
}
