/*
 * Holds the three text views of storage_info and finds them by id in the constructor. It binds
 * nothing, so every override does nothing or reports false, and callers write the texts directly.
 */
package app.download.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of the speed-test result dialog (app.ui.storage.StorageInfoFragment), layout storage_info; no variables. */
public class StorageInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView peakText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView actionText;

  public StorageInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local fields, since nothing is observed.
    super(bindingComponent, root, 0);
    this.peakText = root.findViewById(R.id.peakText);
    this.speedText = root.findViewById(R.id.speedText);
    this.actionText = root.findViewById(R.id.actionText);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is rejected, so a generic setVariable call returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  /**
   * Always false, so the framework never runs a pass for this binding.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
