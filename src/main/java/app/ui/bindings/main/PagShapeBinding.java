/*
 * Declares the binding for layout R.layout.uxs. It exposes nine views as final fields assigned
 * once by the constructor: shape-styled text, image and layout views, a PAGView and a plain
 * overlay View. Overloads without a component argument fill in DataBindingUtil's default
 * component. They then call inflateInternal or bind with R.layout.uxs and cast the result to this
 * type.
 */
package app.ui.bindings.main;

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

public abstract class PagShapeBinding extends ViewDataBinding {

  @NonNull
  public final ShapeTextView actionText;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeView dividerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShapeImageView iconImage;

  @NonNull
  public final PAGView animView;

  @NonNull
  public final ShapeTextView confirmText;

  @NonNull
  public final View overlayView;

  /**
   * Views arrive in a fixed order that the subclass must match; swapping two of the same type,
   * such as actionText and confirmText, still compiles but binds the wrong view.
   */
  public PagShapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView actionText, ShapeConstraintLayout rootLayout, TextView titleText,
      ShapeView dividerView, TextView subtitleText, ShapeImageView iconImage, PAGView animView,
      ShapeTextView confirmText, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.animView = animView;
    this.confirmText = confirmText;
    this.overlayView = overlayView;
  }

  @NonNull
  public static PagShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the inflated view is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagShapeBinding bindView(@NonNull View root, @Nullable Object bindingComponent) {
    // The cast assumes the framework builds this type for R.layout.uxs.
    return (PagShapeBinding)bind(bindingComponent, root, R.layout.uxs);
  }

  public static PagShapeBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent given, the inflated layout is left unattached.
    return (PagShapeBinding)inflateInternal(inflater, R.layout.uxs, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PagShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PagShapeBinding)inflateInternal(inflater, R.layout.uxs, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PagShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
