/*
 * Abstract data-binding class for layout zwl. It exposes the layout's six views that have ids as
 * public final fields and provides the static inflate and bind entry points. Every entry point
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.zwl, and the data-binding runtime
 * creates FragmentMainTabBindingImpl, which resolves the views from its id map. The layout has no
 * variables, so the binding only gives typed access to views.
 */
package app.main.feature.home.tab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of layout zwl (as the data-binding compiler generates it). */
public abstract class FragmentMainTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionButton;

  @NonNull
  public final android.widget.FrameLayout loadedContainer;

  @NonNull
  public final android.widget.FrameLayout secondContainer;

  @NonNull
  public final android.widget.FrameLayout navContainer;

  @NonNull
  public final android.widget.FrameLayout registeredContainer;

  @NonNull
  public final android.widget.FrameLayout bridgeContainer;

  /**
   * The views arrive already resolved from the Impl's mapBindings array; this class only stores
   * them.
   */
  protected FragmentMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView actionButton, android.widget.FrameLayout loadedContainer, android.widget.FrameLayout secondContainer, android.widget.FrameLayout navContainer, android.widget.FrameLayout registeredContainer, android.widget.FrameLayout bridgeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.loadedContainer = loadedContainer;
    this.secondContainer = secondContainer;
    this.navContainer = navContainer;
    this.registeredContainer = registeredContainer;
    this.bridgeContainer = bridgeContainer;
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates zwl and returns the concrete binding the runtime creates for that
    // layout.
    return ViewDataBinding.<FragmentMainTabBinding>inflateInternal(inflater, R.layout.zwl, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so any layout params meant for a parent are not applied to the
    // root.
    return inflate(inflater, null, false);
  }

  /**
   * The view must have been inflated from layout zwl; bind rejects a view from any other layout.
   */
  public static FragmentMainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainTabBinding) bind(component, view, R.layout.zwl);
  }
}
