/*
 * Exposes an image view and two text views from one inflated layout as typed final fields, and
 * offers static entry points that either inflate that layout or bind an existing view to it. Every
 * entry point ends in ViewDataBinding's inflateInternal or bind with the same layout resource.
 * Callers that give no component get DataBindingUtil's default component, and the concrete
 * subclass registered for the layout builds the instance.
 */
package app.ui.binding.panel;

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

/**
 * 一个存在一个图片 与两个文字的布局
 *
 */
public abstract class ImageTwoTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Receives the three views already located in the layout; the fields are final, so the binding
   * keeps pointing at the same views for its whole life.
   */
  public ImageTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image,
      TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public static ImageTwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so attachToRoot alone
    // decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTwoTextBinding bindView(@NonNull View root, @Nullable Object component) {
    return (ImageTwoTextBinding)bind(component, root, R.layout.o4b);
  }

  @Deprecated
  @NonNull
  public static ImageTwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ImageTwoTextBinding)inflateInternal(inflater, R.layout.o4b, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ImageTwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ImageTwoTextBinding)inflateInternal(inflater, R.layout.o4b, root, attachToRoot, component);
  }

  @NonNull
  public static ImageTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ImageTwoTextBinding bind(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
}
