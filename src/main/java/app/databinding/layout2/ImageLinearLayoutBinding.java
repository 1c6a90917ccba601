/*
 * Exposes typed references to the two views of layout R.layout.uv9 and offers static factories
 * that either inflate that layout or bind an existing view tree. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the component-taking overloads.
 * Those pass the layout id to the base class's inflateInternal or bind and cast the result; the
 * mapper in this document builds ImageLinearLayoutBindingImpl for that id.
 */
package app.databinding.layout2;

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
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Only subclasses call this, passing views already located in the inflated tree; the fields are
   * final, so they stay fixed for the binding's lifetime.
   */
  public ImageLinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static ImageLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageLinearLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper builds an ImageLinearLayoutBindingImpl when asked for this
    // layout id.
    return (ImageLinearLayoutBinding)bind(component, view, R.layout.uv9);
  }

  @Deprecated
  @NonNull
  public static ImageLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ImageLinearLayoutBinding)inflateInternal(inflater, R.layout.uv9, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ImageLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ImageLinearLayoutBinding)inflateInternal(inflater, R.layout.uv9, root, attachToRoot, component);
  }

  @NonNull
  public static ImageLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ImageLinearLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
