/*
 * Abstract binding for layout R.layout.am6 that holds the layout's views as final fields, plus one
 * bindable StrengthViewModel. Every static inflate and bind method passes that layout id to
 * ViewDataBinding, so the registered mapper builds the concrete ContentLayoutBindingImpl and the
 * result is cast back to this type. Callers set the model through setData, which the subclass
 * implements so that it schedules a rebind.
 */
package app.binding.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.strength.viewmodel.StrengthViewModel;
import com.dkj.wfmrmfl.R;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;

public abstract class ContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ShapeRecyclerView listView;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * Written only by the subclass's setData; getData reads it without starting any binding pass.
   */
  @Bindable
  public StrengthViewModel data;

  /**
   * Views arrive in this parameter order, not the field order, so a subclass must pass them by
   * position as listed; _localFieldCount sizes the runtime's table of observed fields.
   */
  public ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, ImageView imageBack, ImageView imageIcon, ShapeRecyclerView
      listView, TextView titleText, ShapeTextView actionButton, TextView subtitleText,
      ShapeTextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.imageBack = imageBack;
    this.imageIcon = imageIcon;
    this.listView = listView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.confirmButton = confirmButton;
  }

  public abstract void setData(@Nullable StrengthViewModel data);

  @Nullable
  public StrengthViewModel getData() {
    return data;
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentLayoutBinding>inflateInternal(inflater, R.layout.am6, root, attachToRoot, component);
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no layout params from a parent are
    // applied.
    return ViewDataBinding.<ContentLayoutBinding>inflateInternal(inflater, R.layout.am6, null, false, component);
  }

  public static ContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Depends on the mapper returning a ContentLayoutBinding for R.layout.am6; if the view's tag
    // does not match that layout, the mapper throws.
    return (ContentLayoutBinding)bind(component, view, R.layout.am6);
  }
}
