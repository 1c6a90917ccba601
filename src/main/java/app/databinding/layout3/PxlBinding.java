/*
 * Exposes the ImageView and LinearLayout of the pxl layout. Its static methods inflate
 * R.layout.pxl or bind an existing view. Each variant without a component argument uses
 * DataBindingUtil's default component. PxlBindingImpl finds the two views and passes them to the
 * constructor, which stores them in final fields.
 */
package app.databinding.layout3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public abstract class PxlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Despite its name, this is not the layout root. PxlBindingImpl passes the view in slot 2, while
   * the root is a FrameLayout in slot 0.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding watches. PxlBindingImpl
   * passes 0.
   */
  public PxlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static PxlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument inflateWithComponent with the default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PxlBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.pxl. The mapper registered for that layout id
    // decides which class is built.
    return (PxlBinding)bind(component, view, R.layout.pxl);
  }

  @Deprecated
  @NonNull
  public static PxlBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no parent-derived layout params.
    return (PxlBinding)inflateInternal(inflater, R.layout.pxl, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PxlBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PxlBinding)inflateInternal(inflater, R.layout.pxl, root, attachToRoot, component);
  }

  @NonNull
  public static PxlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PxlBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
