/*
 * Abstract binding for layout rj7, exposing its close button and its recycler view. Every inflate
 * overload narrows to inflateInternal with R.layout.rj7, and every bind overload narrows to the
 * library's bind with that id, so the data-binding library builds the concrete binding. The
 * shorter overloads only add the default component or a null, unattached parent.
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

/** Binding of layout rj7 (as the data-binding compiler generates it). */
public abstract class ItemListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Stores the two views as given. The subclass passes them from its mapped bindings array, so
   * both come from the same inflated tree.
   */
  protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, R.layout.rj7, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * view should be the root of an rj7 layout, so that the library can tie it to this binding type.
   */
  public static ItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListBinding) bind(component, view, R.layout.rj7);
  }
}
