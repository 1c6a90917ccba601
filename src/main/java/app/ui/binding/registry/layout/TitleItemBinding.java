/*
 * Wraps one interval-choice row, finding its duration text once on the row root; every binding
 * hook is empty.
 */
package app.ui.binding.registry.layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of one interval choice (app.home.list.adapter.TitleAdapter), layout q5s: the views the adapter fills; no variables. */
public class TitleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView durationText;

  public TitleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The row layout must hold this id, or the field is null.
    this.durationText = root.findViewById(R.id.durationText);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so any id is refused.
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

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
