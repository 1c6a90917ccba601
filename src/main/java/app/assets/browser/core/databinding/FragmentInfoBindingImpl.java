/*
 * Binds diagnostics_info to a SettingsViewModel. The switch mirrors the model's enabledState in
 * both directions, the picker button calls showPicker, and the refresh button calls
 * startLoadSettings. dirtyFlags marks what needs rebinding: 0x1 for the observed live value, 0x2
 * for the model and 0x4 for everything. executeBindings clears the flags and pushes enabledState
 * into the switch.
 */
package app.assets.browser.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public class FragmentInfoBindingImpl extends FragmentInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each value is the index in the bindings array that mapBindings fills; index 0 is the root.
    sViewsWithIds.put(R.id.enabledSwitch, 1);
    sViewsWithIds.put(R.id.pickerButton, 2);
    sViewsWithIds.put(R.id.refreshButton, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  /**
   * Starts with every bit set; invalidateAll in the constructor then narrows it to 0x4.
   */
  private long dirtyFlags = -1L;

  public FragmentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus the four views with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the enabledState live value, observed under id 0 in executeBindings.
    super(bindingComponent, root, 1, (android.widget.CompoundButton) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // two-way: the switch writes the view model's enabledState back
    enabledSwitch.setOnCheckedChangeListener((button, checked) -> {
      app.assets.browser.SettingsViewModel vm = mViewModel;
      // Writes only when the value differs, so the setChecked call in executeBindings cannot loop
      // back through this listener into another write.
      if (vm != null && !Boolean.valueOf(checked).equals(vm.getEnabledState().getValue())) {
        vm.getEnabledState().setValue(checked);
      }
    });
    pickerButton.setOnClickListener(v -> {
      // Clicks made before a model is attached are ignored.
      if (mViewModel != null) mViewModel.showPicker(v);
    });
    refreshButton.setOnClickListener(v -> {
      if (mViewModel != null) mViewModel.startLoadSettings();
    });
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 makes executeBindings run the switch update even when there is no model.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is accepted by id; the model is set only through refreshWith.
    return false;
  }

  @Override
  public void refreshWith(@Nullable app.assets.browser.SettingsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // Any change in the observed enabledState sets bit 0x1, and returning true requests a
      // rebind.
      dirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    app.assets.browser.SettingsViewModel vm = mViewModel;
    // With no model, enabled is null, so the live value is unregistered and the switch shows
    // unchecked.
    androidx.lifecycle.MutableLiveData<Boolean> enabled = vm == null ? null : vm.getEnabledState();
    if ((flags & 0x7L) != 0) {
      updateLiveDataRegistration(0, enabled);
      Boolean value = enabled == null ? null : enabled.getValue();
      // A null value counts as unchecked.
      boolean checked = value != null && value;
      // Skipping an unchanged state keeps the switch's listener from firing for nothing.
      if (enabledSwitch.isChecked() != checked) enabledSwitch.setChecked(checked);
    }
  }
}
