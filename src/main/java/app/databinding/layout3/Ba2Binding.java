/*
 * Gives typed access to the nine views of the ba2 layout, and provides the static methods that
 * create that access. The inflate variants inflate R.layout.ba2 through inflateInternal. The bind
 * variants wrap a view that is already inflated. Each variant without a component argument passes
 * DataBindingUtil's default component. Ba2BindingImpl finds the views and passes them to the
 * constructor, which only stores them.
 */
package app.databinding.layout3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import org.libpag.PAGView;

/**
 * Abstract so that the implementation class decides how the views are located. Every field is
 * final and is set once for each inflated layout.
 */
public abstract class Ba2Binding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView button;

  @NonNull
  public final ShapeConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ShapeView divider;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ShapeImageView iconView;

  /**
   * A PAGView from libpag, held like the other views. Nothing in this binding starts or stops its
   * animation.
   */
  @NonNull
  public final PAGView animationView;

  @NonNull
  public final ShapeTextView actionButton;

  /**
   * Typed only as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View spacer;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch. Ba2BindingImpl
   * passes 0.
   */
  public Ba2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView button, ShapeConstraintLayout container, TextView titleView, ShapeView divider,
      TextView subtitleView, ShapeImageView iconView, PAGView animationView,
      ShapeTextView actionButton, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.titleView = titleView;
    this.divider = divider;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.animationView = animationView;
    this.actionButton = actionButton;
    this.spacer = spacer;
  }

  @NonNull
  public static Ba2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument inflateWithComponent, but uses the default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Ba2Binding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.ba2. bind looks up the binding class
    // through the registered mapper for that layout id.
    return (Ba2Binding)bind(component, view, R.layout.ba2);
  }

  @Deprecated
  @NonNull
  public static Ba2Binding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so LayoutInflater does not build layout
    // params from a parent for the root.
    return (Ba2Binding)inflateInternal(inflater, R.layout.ba2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static Ba2Binding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Ba2Binding)inflateInternal(inflater, R.layout.ba2, root, attachToRoot, component);
  }

  @NonNull
  public static Ba2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static Ba2Binding bind(@NonNull View view) {
    // Entry point for a view inflated elsewhere, for example by setContentView or an adapter.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
