/*
 * Holds the toggle and list views of the diagnostics_toggle layout, with no bound variables.
 * inflate and bind resolve through DataBindingUtil's default component, and callers drive both
 * views directly.
 */
package app.assets.browser.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of layout diagnostics_toggle (as the data-binding compiler generates it). */
public abstract class ToggleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CompoundButton toggle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Each view argument is kept as a public final field; the implementation passes 0 observed
   * fields.
   */
  protected ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CompoundButton toggle, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ToggleBinding>inflateInternal(inflater, R.layout.diagnostics_toggle, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ToggleBinding bind(@NonNull View view) {
    return (ToggleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diagnostics_toggle);
  }
}
