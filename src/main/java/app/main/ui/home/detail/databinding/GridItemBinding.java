/*
 * Abstract data-binding class for layout l_x. It exposes the icon view and two text views as
 * public final fields, and its inflate and bind overloads all end in ViewDataBinding with
 * R.layout.l_x. The runtime builds GridItemBindingImpl, which resolves the views from its id map.
 * Because there are no variables, callers set the views' contents directly.
 */
package app.main.ui.home.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of layout l_x (as the data-binding compiler generates it). */
public abstract class GridItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvHead;

  @NonNull
  public final android.widget.TextView tvAttrSpan;

  /**
   * Stores the views in the order the Impl passes them: icon, then head, then span.
   */
  protected GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.TextView tvHead, android.widget.TextView tvAttrSpan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvHead = tvHead;
    this.tvAttrSpan = tvAttrSpan;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The runtime returns the concrete binding it creates for l_x.
    return ViewDataBinding.<GridItemBinding>inflateInternal(inflater, R.layout.l_x, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  /**
   * The view must come from layout l_x; bind rejects views from other layouts.
   */
  public static GridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GridItemBinding) bind(component, view, R.layout.l_x);
  }
}
