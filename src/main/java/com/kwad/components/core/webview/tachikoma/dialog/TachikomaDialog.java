/*
 * Shows a full-screen, transparent dialog fragment that hosts a templated view. The static create
 * method copies a Params holder into the fragment's public fields, and onCreateView inflates a
 * frame layout once. onViewCreated then pushes those fields into a controller and binds a
 * presenter, which is built around a TkDelegate when a host is set and a LegacyDelegate otherwise.
 * onActivityCreated sets up the window and routes back-key presses. Teardown is split across
 * onDestroyView, onDismiss and onDestroy, so fields read by syncController must be set before the
 * view is created.
 */
package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.text.cipher.StringCipher;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.components.core.webview.tachikoma.TkHost;
import com.kwad.components.core.webview.tachikoma.lifecycle.PageCallback;
import com.kwad.components.core.webview.tachikoma.lifecycle.PageLifecycle;
import com.kwad.components.offline.api.tk.model.StyleTemplate;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.components.DialogEventListener;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.widget.KSFrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.codec.runtime.internal.StringDecoder;

public class TachikomaDialog extends ProxyDialogFragment {

	public boolean dismissEnabled;
	/**
	 * When true, the key listener consumes every back-key press before the delegate is asked.
	 */
	public boolean backPressBlocked = false;

	public DialogController controller;
	public DialogEventListener dialogCallback;
	public TkHost tkHost;

	public PageCallback fragmentCallback;

	/**
	 * A copy-on-write list lets a listener add or remove listeners while onDismiss iterates,
	 * without a ConcurrentModificationException.
	 */
	public List<DialogInterface.OnDismissListener> dismissListeners = new CopyOnWriteArrayList<>();
	/**
	 * Created only by ensureDelegate, and only when a host is present; if it stays null, back
	 * presses fall through and return false.
	 */
	private TkDelegate delegate;
	public BackPressHandler backPressHandler;
	/**
	 * Cached so that repeated onCreateView calls reuse one inflated layout; onDestroyView clears
	 * it only after detaching it from its parent.
	 */
	private KSFrameLayout rootView;

	private Presenter mPresenter;
	public AdResultData mAdResultData;
	public String templateId;
	public StyleTemplate styleTemplate;
	private PageLifecycle pageLifecycle;


	/**
	 * Null listeners are ignored, so the list never holds null; adding the same listener twice
	 * keeps both entries, and each is called on dismiss.
	 */
	public final void addDismissListener(DialogInterface.OnDismissListener listener) {
		if (listener != null) {
			this.dismissListeners.add(listener);
		}
	}

	public final void removeDismissListener(DialogInterface.OnDismissListener listener) {
		this.dismissListeners.remove(listener);
	}


	/**
	 * Tests the whole FLAG_FULLSCREEN bit mask against the window flags; a null activity counts as
	 * not fullscreen.
	 */
	private static boolean isFullscreen(Activity activity) {
		if (activity == null) {
			return false;
		}
		WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
		return (attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
	}

	public static TkDelegate getDelegate(TachikomaDialog dialog) {
		return dialog.delegate;
	}

	/**
	 * syncController must run before createPresenter, because createPresenter reads
	 * controller.tkHost to choose its child. The presenter is created once per instance, but bind
	 * runs on every view creation, so a recreated view is bound to freshly synced values.
	 */
	private void initPresenter(View rootView) {
		if (this.controller == null) {
			this.controller = createController();
		}
		syncController();

		if (this.mPresenter == null) {
			this.mPresenter = createPresenter();
			this.mPresenter.create(rootView);
		}
		this.mPresenter.bind(this.controller);
	}

	public DialogController createController() {
		return new DialogController();
	}

	/**
	 * Overwrites each controller field with the fragment's current value on every call; rootView
	 * comes from the cached field, not from the view passed to initPresenter.
	 */
	public void syncController() {
		this.controller.setAdResultData(mAdResultData);
		this.controller.mActivity = getActivity();
		this.controller.dialogFragment = this;
		this.controller.rootView = this.rootView;
		this.controller.templateId = this.templateId;
		this.controller.styleTemplate = this.styleTemplate;
		this.controller.dismissEnabled = this.dismissEnabled;
		this.controller.dialogCallback = this.dialogCallback;
		this.controller.tkHost = this.tkHost;
		this.controller.backPressHandler = backPressHandler;
		this.controller.pageCallback = fragmentCallback;
	}

	/**
	 * Adds exactly one child presenter: the TkDelegate when a host is set, otherwise a new
	 * LegacyDelegate.
	 */
	private Presenter createPresenter() {
		this.mPresenter = new Presenter();
		if (this.controller.tkHost != null) {
			this.mPresenter.addPresenter(ensureDelegate());
		} else {
			this.mPresenter.addPresenter(createLegacyDelegate());
		}
		return this.mPresenter;
	}

	public LegacyDelegate createLegacyDelegate() {
		return new LegacyDelegate();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// An exception from the superclass is swallowed so that the window setup below still runs.
		try {
			super.onActivityCreated(savedInstanceState);
		} catch (Throwable e) {
		}
		if (getDialog() == null) {
			return;
		}
		Window window = getDialog().getWindow();
		if (window == null) {
			return;
		}
		WindowManager.LayoutParams wl = window.getAttributes();
		// A dim of zero plus the transparent background below leaves the content behind the dialog
		// undarkened.
		wl.dimAmount = 0;
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);
		getDialog().setCanceledOnTouchOutside(false);
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Copies the owner activity's fullscreen flag, so the dialog keeps the status bar hidden
		// if the activity already hides it.
		boolean flowFullScreen = isFullscreen(getDialog().getOwnerActivity());
		if (flowFullScreen) {
			window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		try {
			// Any exception here is caught and logged, including one from a null dialogCallback,
			// and only the immersive setup is skipped. Flags are applied only when the looked-up
			// dimension resolves to more than zero pixels.
			if (dialogCallback.isHideNavigationBar()) {
				int dimension = 0;
				int resourceId;
				if (getContext() != null && getContext().getResources() != null) {
					resourceId = getContext().getResources().getIdentifier(StringCipher.decode(new byte[]{}, 232), StringCipher.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 33));
					if (resourceId > 0) {
						dimension = getContext().getResources().getDimensionPixelSize(resourceId);
					}
				}
				if (dimension > 0) {
					// API 19 and later use IMMERSIVE_STICKY; older builds use LOW_PROFILE in its
					// place.
					int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
					getDialog().getWindow().getDecorView().setSystemUiVisibility(flags);
				}
			}
		} catch (Throwable e) {
			LogManager.printStackTraceOnly(e);
		}
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Only the ACTION_DOWN of the back key is handled. For example, ACTION_UP, or any
				// other key, returns false and is left to the default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

					if (backPressBlocked) {
						return true;
					}

					if (getDelegate(TachikomaDialog.this) != null) {
						return getDelegate(TachikomaDialog.this).onBackPressed();
					}
				}

				return false;
			}
		});
	}

	private TkDelegate ensureDelegate() {
		if (this.delegate == null) {
			this.delegate = new TkDelegate();
		}
		return delegate;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires non-null arguments, which create always supplies. The value read here replaces
		// any templateId set earlier.
		this.templateId = getArguments().getString(StringDecoder.decode(new byte[]{}, 42));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
		if (rootView == null) {
			rootView = (KSFrameLayout) inflater.inflate(R.layout.ksad_video_tk_dialog_layout, container, false);
		}
		return rootView;
	}

	/**
	 * The presenter is destroyed before the controller is released. Both are set to null so a
	 * later view creation builds new ones.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.mPresenter != null) {
			this.mPresenter.destroy();
			this.mPresenter = null;
		}
		if (this.controller != null) {
			this.controller.release();
			this.controller = null;
		}
	}

	@Override
	public void onDestroyView() {
		try {
			super.onDestroyView();
		} catch (Throwable e) {
			LogManager.e(StringDecoder.decode(new byte[]{}, 223), StringCipher.decode(new byte[]{}, 220) + e);
		}

		// The view is detached and forgotten only when its parent is a ViewGroup; otherwise the
		// cached layout is kept for the next onCreateView.
		if (rootView != null && rootView.getParent() instanceof ViewGroup) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
			rootView = null;
		}
		if (pageLifecycle != null) {
			pageLifecycle.onHide();
		}
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		// Notification order is: fragmentCallback, then the listeners in insertion order, then
		// dialogCallback.
		super.onDismiss(dialogInterface);

		if (fragmentCallback != null) {
			fragmentCallback.onHide();
		}

		for (DialogInterface.OnDismissListener listener : dismissListeners) {
			if (listener != null) {
				listener.onDismiss(dialogInterface);
			}
		}
		if (dialogCallback != null) {
			dialogCallback.callbackDialogDismiss();
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// The show callbacks fire only after the presenter is bound to the synced controller.
		super.onViewCreated(view, savedInstanceState);
		initPresenter(view);

		if (fragmentCallback != null) {
			fragmentCallback.onShow();
		}

		if (pageLifecycle != null) {
			pageLifecycle.onShow();
		}
	}

	public interface BackPressHandler {
		boolean onBackPressed2();
	}


	/**
	 * Holds the settings that create copies into a new dialog; the static accessors expose the
	 * private fields to that factory.
	 */
	public static final class Params {
		private String templateId;
		private DialogEventListener dialogCallback;
		private AdResultData mAdResultData;
		private boolean dismissEnabled;
		private TkHost tkHost;
		private StyleTemplate styleTemplate;
		private boolean backPressBlocked;

		public static boolean getDismissEnabled(Params params) {
			return params.dismissEnabled;
		}

		public static boolean getBackPressBlocked(Params params) {
			return params.backPressBlocked;
		}

		public static StyleTemplate getStyleTemplate(Params params) {
			return params.styleTemplate;
		}

		public static DialogEventListener getDialogCallback(Params params) {
			return params.dialogCallback;
		}

		public static TkHost getTkHost(Params params) {
			return params.tkHost;
		}

		public final void setAdResultData(AdResultData adResultData) {
			this.mAdResultData = adResultData;
		}

		public final void setTemplateId(String templateId) {
			this.templateId = templateId;
		}

		public final void disableDismiss(boolean disable) {
			dismissEnabled = false;
		}

		public final void blockBackPress(boolean block) {
			this.backPressBlocked = true;
		}

		public final void setStyleTemplate(StyleTemplate styleTemplate) {
			this.styleTemplate = styleTemplate;
		}

		public final void setDialogCallback(DialogEventListener dialogCallback) {
			this.dialogCallback = dialogCallback;
		}

		public final void setTkHost(TkHost host) {
			this.tkHost = host;
		}

		public final String getTemplateId() {
			return templateId;
		}

		public final AdResultData getAdResultData() {
			return mAdResultData;
		}

		public final boolean isDismissEnabled() {
			return dismissEnabled;
		}

		public final boolean isBackPressBlocked() {
			return backPressBlocked;
		}


	}

	/**
	 * The template id is written both to the field and to the arguments Bundle, which onCreate
	 * reads under its own key.
	 */
	public static TachikomaDialog create(Params params) {
		TachikomaDialog dialog = new TachikomaDialog();
		dialog.mAdResultData = params.getAdResultData();
		dialog.templateId = params.getTemplateId();
		dialog.dismissEnabled = Params.getDismissEnabled(params);
		dialog.backPressBlocked = Params.getBackPressBlocked(params);
		dialog.styleTemplate = Params.getStyleTemplate(params);
		dialog.dialogCallback = Params.getDialogCallback(params);
		dialog.tkHost = Params.getTkHost(params);
		Bundle bundle = new Bundle();
		bundle.putString(StringDecoder.decode(new byte[]{}, 21),
				params.getTemplateId());
		dialog.setArguments(bundle);
		return dialog;
	}

	/**
	 * Optional; when set, it receives onShow from onViewCreated and onHide from onDestroyView.
	 */
	public final void setPageLifecycle(PageLifecycle pageLifecycle) {
		this.pageLifecycle = pageLifecycle;
	}
}
