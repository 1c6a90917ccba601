/*
 * Binding for layout R.layout.rql that exposes seven views as final fields: three PAGViews, a
 * LinearLayout, a ShapeTextView and two TextViews. The subclass constructor supplies each view.
 * The static inflate and bind overloads route through ViewDataBinding.inflateInternal or bind with
 * that layout id, use DataBindingUtil's default component when none is given, and cast the result
 * to this type.
 */
package ui.promo.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;
import com.hjq.shape.view.ShapeTextView;

import org.libpag.PAGView;

public abstract class PromoBinding extends ViewDataBinding {

  @NonNull
  public final PAGView pagBackground;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final PAGView pagAnimation;

  @NonNull
  public final PAGView pagEffect;

  @NonNull
  public final ShapeTextView shapeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameters arrive in field order, not in the order of the mapped view slots, so the subclass
   * must reorder them when it calls this constructor.
   */
  public PromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PAGView pagBackground, LinearLayout layoutContainer, PAGView pagAnimation, PAGView pagEffect,
      ShapeTextView shapeButton, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagBackground = pagBackground;
    this.layoutContainer = layoutContainer;
    this.pagAnimation = pagAnimation;
    this.pagEffect = pagEffect;
    this.shapeButton = shapeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static PromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent and the attach flag through with the default component, and with
    // attachToParent true the inflater adds the view to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from R.layout.rql, and the cast assumes the returned binding
    // is of this type.
    return (PromoBinding)bind(component, view, R.layout.rql);
  }

  @NonNull
  @Deprecated
  public static PromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PromoBinding)inflateInternal(inflater, R.layout.rql, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (PromoBinding)inflateInternal(inflater, R.layout.rql, parent, attachToParent, component);
  }

  @NonNull
  public static PromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the view detached, with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
