/*
 * Abstract binding base storing the page's views and the nested binding of its included grid, all
 * passed in by the subclass.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.landato.insets.InsetsView;

import org.libpag.PAGView;

/**
 * Binding of layout l1f (as the data-binding compiler generates the abstract part): an insets bar,
 * two PAG views, a text, and the included PAG grid (layout yje) as {@link #innerLayout}.
 */
public abstract class IncludedPagLayoutBinding extends ViewDataBinding {
  /**
   * This is a binding, not a view; reach the grid's views through innerLayout's own fields.
   */
  @NonNull
  public final PagGridLayoutBinding innerLayout;

  @NonNull
  public final PAGView firstPagView;

  @NonNull
  public final PAGView secondPagView;

  @NonNull
  public final InsetsView insetsView;

  @NonNull
  public final TextView textView;

  /**
   * Arguments come in a fixed order, and the two PAGView arguments share a type, so swapping them
   * still compiles.
   */
  protected IncludedPagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagGridLayoutBinding innerLayout, PAGView firstPagView, PAGView secondPagView, InsetsView insetsView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.innerLayout = innerLayout;
    this.firstPagView = firstPagView;
    this.secondPagView = secondPagView;
    this.insetsView = insetsView;
    this.textView = textView;
  }
}
