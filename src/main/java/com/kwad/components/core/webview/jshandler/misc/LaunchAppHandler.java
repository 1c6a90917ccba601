/*
 * Handles a page request to start one fixed activity by explicit component name, with a boolean
 * extra and an action set, then reports the outcome through the callback. The context is held
 * weakly so the handler does not keep it alive, and once it is collected, requests are dropped
 * without any callback. Failure is reported only as error code -1.
 */
package com.kwad.components.core.webview.jshandler.misc;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.text.codec.StringCodec;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import java.lang.ref.WeakReference;

import protect.runtime.text.codec.strings.StringDecoder;

public final class LaunchAppHandler implements JsHandler {
    private final WeakReference<Context> contextRef;

    public LaunchAppHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @SuppressLint({"WrongConstant"})
    private static boolean launchApp(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringCodec.decode(new byte[]{}, 194), StringCodec.decode(new byte[]{}, 29)));
            intent.putExtra(StringDecoder.decode(new byte[]{}, 180), true);
            // NEW_TASK lets the start work from a context that is not an Activity; CLEAR_TOP
            // reuses a running instance by finishing the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(StringCodec.decode(new byte[]{}, 100));
            context.startActivity(intent);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final void handle(String str, @NonNull JsCallback jsCallback) {
        // With the context gone, nothing is launched and the callback gets no answer.
        if (this.contextRef.get() != null) {
            boolean launchApp = launchApp(this.contextRef.get());
            if (jsCallback != null) {
                if (launchApp) {
                    jsCallback.onSuccess(null);
                } else {
                    jsCallback.onError(-1, StringDecoder.decode(new byte[]{}, 119));
                }
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringCodec.decode(new byte[]{}, 202);
    }

    @Override
    public final void onDestroy() {
    }
}
