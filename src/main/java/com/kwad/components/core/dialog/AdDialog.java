/*
 * Shows at most one full-screen ad dialog at a time and tracks it in the static current field.
 * showIfPossible refuses when a dialog is already showing or no live Activity backs the context;
 * otherwise it builds and shows a new dialog and reports an action for its template. The dialog's
 * view is a DialogContent built from the Config, and a close request from it dismisses the dialog.
 * dismiss and detachment from the window both clear current, so a later call can show again. show
 * also hides the navigation bar when one exists. Builder collects the template, URL and listeners
 * into a Config.
 */
package com.kwad.components.core.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.ErrorLogger;
import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.install.TemplateHolder;
import com.kwad.sdk.view.util.ViewUtils;
import com.text.codec.TextDecoder;

import strings.protect.runtime.codec.impl.StringDecoder;

public final class AdDialog extends ProxyDialog {
    @Nullable
    private static AdDialog current;
    private DialogContent content;
    @NonNull
    private final Config config;
    private boolean forceDismiss = false;

    /**
     * Returns true only when a new dialog was created and shown without throwing; any Throwable
     * along the way is logged and turns into false.
     */
    public static boolean showIfPossible(final Context context, final Config builder) {
        // This is checked before the context, so a live dialog blocks a new one whatever the
        // caller passes.
        if (current != null && current.isShowing()) {
            return false;
        }
        if (context == null) {
            return false;
        }
        // The context is resolved to its Activity, and a missing or finishing Activity is rejected
        // before any dialog window is created.
        final Activity activity = ContextHelper.getActivity(context);
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // 销毁先前的 template holder
        TemplateHolder.getInstance().dismiss();

        // current is assigned before show, so onStart, which runs during showing, already finds
        // this dialog in current.
        try {
            current = new AdDialog(activity, builder);
            current.show();
            // The action is reported only after show has returned without throwing.
            AdLogReporter.reportAction(builder.adTemplate, 86, null);
            return true;
        } catch (final Throwable e) {
            LogManager.printStackTrace(e);

            return false;
        }
    }

    public static boolean isAnyShowing() {
        return (current != null) && current.isShowing();
    }

    /**
     * The flag is recorded before dismissing, so anything that reads isForceDismiss during
     * dismissal sees the new value.
     */
    public void setForceDismiss(final boolean forceDismiss) {
        this.forceDismiss = forceDismiss;
        dismiss();
    }

    @Override
    public ViewGroup createContentView() {
        // content is kept because onContentReady reads it to attach the close listener, so it
        // relies on this method having run first.
        content = new DialogContent(mContext, this, config);
        return content;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing current after super.dismiss lets showIfPossible show a new dialog. The same
        // path runs for close requests and setForceDismiss.
        current = null;
    }

    @Override
    public void onContentReady(final View view) {
        content.setChangeListener(new DialogContent.ChangeListener() {
            @Override
            public void onCloseRequested() {
                dismiss();
            }
        });
    }

    private AdDialog(final Activity activity, @NonNull final Config builder) {
        super(activity);
        this.config = builder;
        // The fullscreen window flag is added only when the host Activity itself is fullscreen.
        if (ViewUtils.isActivityFullscreen(activity)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Both listeners come from the Config and may be null.
        setOnShowListener(builder.showListener);
        setOnDismissListener(builder.dismissListener);
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    public boolean isForceDismiss() {
        return forceDismiss;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdLogReporter.reportBackPressed(config.adTemplate);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching also clears current, which covers windows that go away without this dismiss
        // being called.
        current = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the title on the tracked dialog, which is this one when it was shown through
        // showIfPossible.
        if (current != null) {
            current.setTitle(null);
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * The outer catch logs any Exception from super.show, so callers never see one from here. The
     * inner try keeps a failure while hiding the navigation bar from counting against the show
     * itself.
     */
    @Override
    public void show() {
        try {
            super.show();
            try {
                // 隐藏虚拟按键
                int navigationBarHeight = 0;
                final Context context = getContext();
                if (context != null) {
                    final Resources resources = getContext().getResources();
                    if (resources != null) {
                        // getIdentifier looks up a resource by decoded name, type and package and
                        // returns 0 when no such resource exists, so rid > 0 guards the dimension
                        // lookup.
                        final int rid =
                                resources.getIdentifier(
                                        TextDecoder.decode(new byte[]{}, 207), TextDecoder.decode(new byte[]{}, 246),
                                        StringDecoder.decode(new byte[]{}, 78));
                        if (rid > 0) {
                            navigationBarHeight = getContext().getResources().getDimensionPixelSize(rid);
                        }
                    }
                }
                // 只有大于 0 的时候，才设置
                if (navigationBarHeight > 0) {
                    int flag;
                    // KitKat and newer use immersive sticky mode, so the bars hide again after a
                    // swipe shows them. Older versions fall back to the low-profile flag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    } else {
                        flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LOW_PROFILE;
                    }
                    this.getWindow().getDecorView().setSystemUiVisibility(flag);
                }
            } catch (final Throwable e) {
                LogManager.printStackTraceOnly(e);
            }
        } catch (final Exception e) {
            LogManager.printStackTraceOnly(e);
        }
    }

    public static final class Builder {
        private AdTemplate adTemplate;
        private String url;
        @Nullable
        private DialogInterface.OnShowListener showListener;
        @Nullable
        private DialogInterface.OnDismissListener dismissListener;

        public Builder setUrl(final String url) {
            this.url = url;
            return this;
        }

        public Builder setAdTemplate(final AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        /**
         * Throws on a missing template or empty URL only when ErrorLogger.debugEnabled is set.
         * Otherwise a Config is built even with those fields null or empty.
         */
        public Config build() {
            if (ErrorLogger.debugEnabled &&
                    (adTemplate == null || TextUtils.isEmpty(url))) {
                throw new IllegalArgumentException(
                        StringDecoder.decode(new byte[]{}, 162));
            }
            return new Config(this);
        }

        /**
         * @param listener nullable, 弹窗显示的监听器
         * @return builder
         */
        public Builder setShowListener(@Nullable final DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        /**
         * @param listener nullable, 弹窗取消监听器
         * @return builder
         */
        public Builder setDismissListener(@Nullable final DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }
    }

    /**
     * Copies the Builder's fields once. adTemplate is final, while url and both listeners stay
     * public and can be reassigned later.
     */
    public static final class Config {
        public final AdTemplate adTemplate;
        public String url;
        @Nullable
        public DialogInterface.OnShowListener showListener;
        @Nullable
        public DialogInterface.OnDismissListener dismissListener;

        private Config(final Builder builder) {
            this.adTemplate = builder.adTemplate;
            this.url = builder.url;
            this.showListener = builder.showListener;
            this.dismissListener = builder.dismissListener;
        }
    }
}
