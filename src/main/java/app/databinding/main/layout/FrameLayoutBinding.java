/*
 * Abstract binding for layout fragment_container that exposes its inner FrameLayout as frame.
 * Every inflate overload narrows to inflateInternal with R.layout.fragment_container, and every
 * bind overload narrows to the library's bind with that id, so the data-binding library builds the
 * concrete binding. The shorter overloads only add the default component or a null, unattached
 * parent.
 */
package app.databinding.main.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of layout fragment_container (as the data-binding compiler generates it). */
public abstract class FrameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frame;

  /**
   * frame is the inner view with id frame, not the root. The subclass takes it from slot 1 of its
   * mapped array.
   */
  protected FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrameLayoutBinding>inflateInternal(inflater, R.layout.fragment_container, root, attachToRoot, component);
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * view should be the root of a fragment_container layout.
   */
  public static FrameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrameLayoutBinding) bind(component, view, R.layout.fragment_container);
  }
}
