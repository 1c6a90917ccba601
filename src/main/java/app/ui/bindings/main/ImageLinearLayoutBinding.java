/*
 * Declares the binding for layout R.layout.hn0 and exposes its ImageView and LinearLayout as
 * fields set once in the constructor. Overloads without a component argument fill in
 * DataBindingUtil's default component. They then delegate to the overloads that call bind or
 * inflateInternal with R.layout.hn0 and cast the result to this type.
 */
package app.ui.bindings.main;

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

public abstract class ImageLinearLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  /**
   * The subclass locates the views and passes them in; _localFieldCount is the number of
   * observable fields it tracks.
   */
  public ImageLinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
  }

  @NonNull
  public static ImageLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageLinearLayoutBinding bindView(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast holds only if the framework maps R.layout.hn0 to a binding of this type; otherwise
    // a ClassCastException is thrown.
    return (ImageLinearLayoutBinding)bind(bindingComponent, root, R.layout.hn0);
  }

  public static ImageLinearLayoutBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false inflates the layout unattached.
    return (ImageLinearLayoutBinding)inflateInternal(inflater, R.layout.hn0, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ImageLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ImageLinearLayoutBinding)inflateInternal(inflater, R.layout.hn0, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ImageLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

}
