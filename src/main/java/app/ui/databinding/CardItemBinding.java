/*
 * Defines the abstract data-binding type for the card layout R.layout.ysa, which holds two text
 * views and one image view. The static factories inflate that layout or bind an existing view to
 * it. Each overload without a component fills in DataBindingUtil's default component and forwards
 * to the overload that takes one. Those overloads call ViewDataBinding's inflateInternal or bind
 * helper with the layout id and cast the result to CardItemBinding.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryText;

  /**
   * Subclasses must find the three views before calling this, because the references are stored in
   * final fields and cannot be set later.
   */
  public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView secondaryText, ImageView icon, TextView primaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryText = secondaryText;
    this.icon = icon;
    this.primaryText = primaryText;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated view to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the helper which binding to build for view, and the cast assumes that
    // binding is a CardItemBinding.
    return (CardItemBinding)bind(component, view, R.layout.ysa);
  }

  @Deprecated
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view that the caller must add to a
    // hierarchy.
    return (CardItemBinding)inflateInternal(inflater, R.layout.ysa, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CardItemBinding)inflateInternal(inflater, R.layout.ysa, root, attachToRoot, component);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the deprecated overload with the default component, so callers never have to
   * supply one.
   */
  public static CardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
