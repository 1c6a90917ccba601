/*
 * Abstract binding for layout R.layout.d9z that exposes seven views, one of them a PAGView, as
 * final fields, with no bindable variables. Its inflate overloads pass that layout id to
 * ViewDataBinding.inflateInternal. bind goes through the registered mapper, which builds
 * PagLayoutBindingImpl when the root tag matches. The overloads without a component argument fill
 * in the default component from DataBindingUtil.
 */
package app.binding.main.item;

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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

import org.libpag.PAGView;

public abstract class PagLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final ShapeButton confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView actionText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Arguments are stored in the given order; the concrete subclass supplies the views from its own
   * mapping.
   */
  public PagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, PAGView pagView, ShapeConstraintLayout rootLayout, ShapeButton
      confirmButton, TextView titleText, ShapeTextView actionText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.pagView = pagView;
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static PagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root.
    return ViewDataBinding.<PagLayoutBinding>inflateInternal(inflater, R.layout.d9z, root, attachToRoot, component);
  }

  @NonNull
  public static PagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is left detached.
    return ViewDataBinding.<PagLayoutBinding>inflateInternal(inflater, R.layout.d9z, null, false, component);
  }

  public static PagLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the mapper returns a PagLayoutBinding subtype for R.layout.d9z.
    return (PagLayoutBinding)bind(component, view, R.layout.d9z);
  }
}
