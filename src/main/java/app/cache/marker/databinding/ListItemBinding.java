/*
 * Gives the list-item layout typed access to its title and summary text views and to its item
 * variable, while the concrete subclass decides when they are redrawn. inflate creates the layout
 * and its binding in one step, and bind wraps a view already inflated from that layout. Both use
 * the default binding component.
 */
package app.cache.marker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of layout diagnostics_list_item (as the data-binding compiler generates it). */
public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView summaryText;

  /**
   * Read back by getItem and written by the subclass's setItem; it is null until an item is set.
   */
  @Nullable
  protected app.assets.browser.ListFragment.Item mItem;

  public abstract void setItem(@Nullable app.assets.browser.ListFragment.Item item);

  @Nullable
  public app.assets.browser.ListFragment.Item getItem() {
    return mItem;
  }

  /**
   * The views arrive already looked up, so both fields can be final.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.summaryText = summaryText;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, R.layout.diagnostics_list_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ListItemBinding bind(@NonNull View view) {
    return (ListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diagnostics_list_item);
  }
}
