/*
 * Abstract binding for layout frg that exposes its icon, title and duration views, which the
 * concrete subclass supplies through the constructor. Every inflate overload narrows to
 * inflateInternal with R.layout.frg, and every bind overload narrows to the library's bind with
 * the same id. The data-binding library therefore chooses and builds the concrete binding. The
 * shorter overloads only add the default component or a null parent.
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

/** Binding of layout frg (as the data-binding compiler generates it). */
public abstract class DurationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView duration;

  protected DurationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView title, android.widget.TextView duration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.duration = duration;
  }

  @NonNull
  public static DurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DurationBinding>inflateInternal(inflater, R.layout.frg, root, attachToRoot, component);
  }

  @NonNull
  public static DurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so root layout attributes that need a parent
    // are not applied until the caller adds the view.
    return inflate(inflater, null, false);
  }

  public static DurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DurationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DurationBinding) bind(component, view, R.layout.frg);
  }
}
