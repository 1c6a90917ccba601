/*
 * Abstract data-binding holder for layout p7b, keeping final references to its two views, a
 * LinearLayout container and an ImageView. A binding is obtained in one of two ways: bind wraps a
 * view that is already inflated by looking it up under p7b, and inflate creates the tree and
 * binding together. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while those taking one are deprecated.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressHostBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconView;

  /**
   * The parameter order (icon first, then container) differs from the field order, and callers
   * must follow the parameter order.
   */
  public ProgressHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.iconView = iconView;
  }

  @Deprecated
  public static ProgressHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that the runtime lookup for p7b returns.
    return (ProgressHostBinding)bind(component, view, com.dkj.wfmrmfl.R.layout.p7b);
  }

  public static ProgressHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (no parent, attachToRoot false), so the caller must attach the returned
    // root.
    return ViewDataBinding.<ProgressHostBinding>inflateInternal(inflater, com.dkj.wfmrmfl.R.layout.p7b, null, false, component);
  }

  @NonNull
  public static ProgressHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root immediately; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ProgressHostBinding>inflateInternal(inflater, com.dkj.wfmrmfl.R.layout.p7b, root, attachToRoot, component);
  }
}
