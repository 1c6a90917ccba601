/*
 * Holds the title text and list of the diagnostics_settings_list layout, plus the title string
 * shown in it. inflate and bind resolve through DataBindingUtil's default component.
 * SettingsListBindingImpl implements setTitle and copies the title into titleText when bindings
 * run. The list is only exposed for the caller to fill.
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

/** Binding of layout diagnostics_settings_list (as the data-binding compiler generates it). */
public abstract class SettingsListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Nullable
  protected java.lang.String mTitle;

  /**
   * The implementation stores the title, marks it dirty and requests a rebind.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  /**
   * Each view argument becomes a public final field; the implementation passes 0 observed fields.
   */
  protected SettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SettingsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SettingsListBinding>inflateInternal(inflater, R.layout.diagnostics_settings_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static SettingsListBinding bind(@NonNull View view) {
    return (SettingsListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diagnostics_settings_list);
  }
}
