/*
 * Abstract binding for layout zsi, exposing eight image views named iconOne through iconEight. The
 * constructor stores them in the order given, which the subclass keeps equal to the slot order of
 * its mapped array. Every inflate overload narrows to inflateInternal with R.layout.zsi, and every
 * bind overload narrows to the library's bind with that id, so the data-binding library builds the
 * concrete binding.
 */
package app.databinding.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of layout zsi (as the data-binding compiler generates it). */
public abstract class StatusBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconOne;

  @NonNull
  public final android.widget.ImageView iconTwo;

  @NonNull
  public final android.widget.ImageView iconThree;

  @NonNull
  public final android.widget.ImageView iconFour;

  @NonNull
  public final android.widget.ImageView iconFive;

  @NonNull
  public final android.widget.ImageView iconSix;

  @NonNull
  public final android.widget.ImageView iconSeven;

  @NonNull
  public final android.widget.ImageView iconEight;

  /**
   * Argument order matters here. All eight image views share one type, so swapping two of them at
   * a call site still compiles but binds the wrong icons.
   */
  protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconOne, android.widget.ImageView iconTwo, android.widget.ImageView iconThree, android.widget.ImageView iconFour, android.widget.ImageView iconFive, android.widget.ImageView iconSix, android.widget.ImageView iconSeven, android.widget.ImageView iconEight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatusBinding>inflateInternal(inflater, R.layout.zsi, root, attachToRoot, component);
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so parent-dependent layout attributes of the
    // root are ignored until the caller adds the view.
    return inflate(inflater, null, false);
  }

  public static StatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what the library returns, so view should be the root of a zsi layout.
    return (StatusBinding) bind(component, view, R.layout.zsi);
  }
}
