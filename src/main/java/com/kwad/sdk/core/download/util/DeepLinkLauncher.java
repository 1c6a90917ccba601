/*
 * Launches an activity for a URI string by building an intent from the parsed URI and reporting
 * each stage to a Callback2. It returns 1 when an activity was started, 0 when nothing was
 * launched and -1 when an exception was thrown. Intent flags come from the ConfigService for the
 * URI's scheme when that value is positive, and FLAG_ACTIVITY_NEW_TASK otherwise. When the package
 * manager finds no matching activity, the callback's allowFallbackLaunch decides whether to start
 * the intent anyway.
 */
package com.kwad.sdk.core.download.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.k.y.lerq;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

import java.util.List;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class DeepLinkLauncher {
    /**
     * The no-op callback never allows a fallback launch, so this returns 1 only when an activity
     * resolves.
     */
    public static int openUriSilently(Context context, String uri) {
        return openUri(context, uri, new NoOpCallback());
    }

    public static int openUri(Context con, String uri, @NonNull Callback2 cb) {
        // An empty or null uri or a null context returns 0 without invoking any callback.
        if (!TextUtils.isEmpty(uri) && con != null) {
            try {
                cb.onPreStart();
                LogManager.d(oOOOoOOO.oOOOoOOO(new byte[]{}, 195), lerq.oOOOoOOO(new byte[]{}, 234) + uri);
                Uri uriIntent = Uri.parse(uri);
                ConfigService configService = ServiceProvider.get(ConfigService.class);
                // The value stays -1 when no ConfigService is registered, which leads to the
                // new-task default below.
                int deepLinkFlag = -1;
                if (configService != null) {
                    deepLinkFlag = configService.getDeepLinkFlags(uriIntent.getScheme());
                }

                Intent intent = new Intent();
                intent.setAction(lerq.oOOOoOOO(new byte[]{}, 247));
                intent.setData(uriIntent);
                LogManager.d(oOOOoOOO.oOOOoOOO(new byte[]{}, 248), oOOOoOOO.oOOOoOOO(new byte[]{}, 217) + deepLinkFlag);
                // Only a positive value replaces the flags; 0 or -1 falls back to
                // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
                // non-activity context.
                if (deepLinkFlag > 0) {
                    intent.setFlags(deepLinkFlag);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                // MATCH_DEFAULT_ONLY limits the query to activities in the default category, the
                // ones an implicit startActivity can reach.
                List<ResolveInfo> list = con.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (list != null && list.size() > 0) {
                    cb.onStart();
                    con.startActivity(intent);
                    cb.onSuccess();
                    return 1;
                } else {
                    // No resolvable activity: the callback decides whether to launch anyway
                    cb.onNoActivityFound();
                    // If no handler exists, startActivity throws ActivityNotFoundException and the
                    // catch below returns -1.
                    if (cb.allowFallbackLaunch()) {
                        cb.onStart();
                        con.startActivity(intent);
                        cb.onSuccess();
                        return 1;
                    } else {
                        return 0;
                    }
                }
            } catch (Throwable e) {
                // Parse, config and launch failures all end here, and onPreStart may already have
                // been called.
                cb.onError(e);
                return -1;
            }
        } else {
            return 0;
        }
    }

    /**
     * Calls happen in this order: onPreStart, then either onStart and onSuccess around a launch,
     * or onNoActivityFound followed by an optional launch; onError replaces the remaining steps on
     * any exception.
     */
    public interface Callback2 {
        void onPreStart();

        void onStart();

        void onSuccess();

        void onError(Throwable t);

        void onNoActivityFound();

        boolean allowFallbackLaunch();
    }

    /**
     * onPreStart, onNoActivityFound and allowFallbackLaunch are final, so subclasses can observe
     * start, success and error but can never enable a fallback launch.
     */
    public static class NoOpCallback implements Callback2 {
        @Override
        public final void onPreStart() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public final void onNoActivityFound() {
        }

        @Override
        public final boolean allowFallbackLaunch() {
            return false;
        }
    }
}
