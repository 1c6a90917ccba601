/*
 * Takes a JSON request from a page, pulls a file name and data bytes out of its content field, and
 * passes them to LocalFileWriter on a background task together with a label built from the current
 * time. Parsing, the name check and the write all run inside the TaskExecutor task, and each
 * result goes back to the callback on the UI thread through notifySuccess or notifyError. Error
 * codes: -1 for a rejected name or a FAIL result, -2 for any other non-success result, and -3 for
 * any thrown error, with its message appended.
 */
package com.kwad.components.core.webview.jshandler.misc;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.text.codec.StringCodec;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.local.LocalFileWriter;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.ThreadUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import protect.runtime.text.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class SaveLocalHandler implements JsHandler {
    /**
     * A single static formatter shared by every instance, used to stamp each save with the current
     * time.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 95));
    private final WeakReference<Context> contextRef;

    @KsJson
    public static class SaveRequest extends JsonModel {
        public String content;
        private String fileName;
        private byte[] keyBytes;

        // The content holds two parts: the first carries the file name after a five-character prefix,
        // the second the encoded data.
        @Override
        public void afterParseJson(@Nullable JSONObject jSONObject) {
            // With fewer than two parts both fields stay null; if the first part lacks the prefix,
            // the name stays null while the data is still decoded. A null content throws here, and
            // the caller's catch turns that into error -3.
            super.afterParseJson(jSONObject);
            String[] split = this.content.split(StringCodec.decode(new byte[]{}, 57));
            if (split.length >= 2) {
                String str = split[0];
                if (str.startsWith(StringCodec.decode(new byte[]{}, 254))) {
                    // Drops the first five characters, leaving only the name that follows the
                    // prefix.
                    this.fileName = str.substring(5);
                }
                this.keyBytes = com.kwad.sdk.core.crypto.CodecProvider.getDecoder().decode(split[1]);
            }
        }

        public final byte[] getKeyBytes() {
            return this.keyBytes;
        }

        public final String getFileName() {
            return this.fileName;
        }
    }

    public SaveLocalHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Static forwarder so the background runnable can reach the private notifySuccess.
     */
    public static void notifySuccessFor(SaveLocalHandler saveLocalHandler, JsCallback jsCallback) {
        saveLocalHandler.notifySuccess(jsCallback);
    }

    private void notifySuccess(final JsCallback jsCallback) {
        LogManager.d(StringDecoder.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 81) + jsCallback);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                JsCallback jsCallback2 = jsCallback;
                if (jsCallback2 != null) {
                    jsCallback2.onSuccess(null);
                }
            }
        });
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    /**
     * Accepts only a single path segment: "a.txt" passes, while "", ".", "..", "../a", "dir/a",
     * any backslash and any NUL character are rejected, so the name cannot point at a parent or
     * subdirectory.
     */
    private static boolean isPlainFileName(String name) {
        return !name.isEmpty() && !".".equals(name) && !"..".equals(name)
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 114);
    }

    public static void notifyErrorFor(SaveLocalHandler saveLocalHandler, JsCallback jsCallback, String str, int i10) {
        saveLocalHandler.notifyError(jsCallback, str, i10);
    }

    @Override
    public final void handle(final String str, @NonNull final JsCallback jsCallback) {
        // The context is read once, before posting, so the task keeps a strong reference while it
        // runs; a collected context returns without any callback.
        final Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    SaveRequest saveRequest = new SaveRequest();
                    saveRequest.parseJson(new JSONObject(str));
                    LogManager.d(StringDecoder.decode(new byte[]{}, 98), StringCodec.decode(new byte[]{}, 249) + saveRequest.getFileName());
                    String requestedName = saveRequest.getFileName();
                    // Only a non-null name is checked; a null name goes on to the writer
                    // unchanged, while a rejected name fails with -1 before anything is written.
                    if (requestedName != null && !SaveLocalHandler.isPlainFileName(requestedName)) {
                        SaveLocalHandler.notifyErrorFor(SaveLocalHandler.this, jsCallback, StringCodec.decode(new byte[]{}, 51), -1);
                        return;
                    }
                    String format = SaveLocalHandler.getDateFormat().format(new Date());
                    // The label passed to the writer is a fixed prefix followed by the formatted
                    // current time.
                    String str2 = StringDecoder.decode(new byte[]{}, 129) + format;
                    LocalWriteResult a10 = LocalFileWriter.write(context, saveRequest.getFileName(), saveRequest.getKeyBytes(), str2);
                    // Exactly SUCCESS reports success and FAIL maps to -1; any other result, null
                    // included, maps to -2.
                    if (LocalWriteResult.SUCCESS.equals(a10)) {
                        SaveLocalHandler.notifySuccessFor(SaveLocalHandler.this, jsCallback);
                    } else if (LocalWriteResult.FAIL.equals(a10)) {
                        SaveLocalHandler.notifyErrorFor(SaveLocalHandler.this, jsCallback, StringCodec.decode(new byte[]{}, 51), -1);
                    } else {
                        SaveLocalHandler.notifyErrorFor(SaveLocalHandler.this, jsCallback, StringDecoder.decode(new byte[]{}, 76), -2);
                    }
                } catch (Throwable th) {
                    SaveLocalHandler.notifyErrorFor(SaveLocalHandler.this, jsCallback, StringCodec.decode(new byte[]{}, 148) + th.getMessage(), -3);
                }
            }
        });
    }

    /**
     * Logs the message at once, then posts the callback to the UI thread; a null callback is
     * skipped.
     */
    private void notifyError(final JsCallback jsCallback, final String str, final int i10) {
        LogManager.d(StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 12) + str);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                JsCallback jsCallback2 = jsCallback;
                if (jsCallback2 != null) {
                    jsCallback2.onError(i10, str);
                }
            }
        });
    }

    /**
     * Nothing to release, since the context is held only weakly.
     */
    @Override
    public final void onDestroy() {
    }
}
