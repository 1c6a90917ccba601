/*
 * Holds the diagnostics_info views (an enable switch, picker and refresh buttons, and a list) plus
 * the SettingsViewModel they show. inflate and bind resolve through DataBindingUtil's default
 * component. FragmentInfoBindingImpl supplies the listeners and refreshWith. There is no setter
 * for the model, so refreshWith is the way to attach it.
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

/** Binding of layout diagnostics_info (as the data-binding compiler generates it). */
public abstract class FragmentInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CompoundButton enabledSwitch;

  @NonNull
  public final android.widget.TextView pickerButton;

  @NonNull
  public final android.widget.TextView refreshButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Nullable
  protected app.assets.browser.SettingsViewModel mViewModel;

  /**
   * The implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void refreshWith(@Nullable app.assets.browser.SettingsViewModel viewModel);

  @Nullable
  public app.assets.browser.SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * _localFieldCount is the number of observed live values; each view argument is kept as a public
   * final field.
   */
  protected FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CompoundButton enabledSwitch, android.widget.TextView pickerButton, android.widget.TextView refreshButton, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enabledSwitch = enabledSwitch;
    this.pickerButton = pickerButton;
    this.refreshButton = refreshButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated root is added to root.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.diagnostics_info, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInfoBinding bind(@NonNull View view) {
    return (FragmentInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diagnostics_info);
  }
}
