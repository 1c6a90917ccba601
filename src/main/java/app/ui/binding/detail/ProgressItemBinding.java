/*
 * Finds the bar's container, its filled and empty segments and the percent text once on the root;
 * the screen sets these views directly, so the binding hooks do nothing.
 */
package app.ui.binding.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of the battery level bar (app.ui.fragment.ProgressItemFragment), layout fragment_progress_item: the views the screen reads; no variables. */
public class ProgressItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View filledBar;

  @NonNull
  public final View emptyBar;

  @NonNull
  public final TextView percentText;

  public ProgressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Lookups run only here, so each id must already be in the inflated layout.
    this.container = root.findViewById(R.id.container);
    this.filledBar = root.findViewById(R.id.filledBar);
    this.emptyBar = root.findViewById(R.id.emptyBar);
    this.percentText = root.findViewById(R.id.percentText);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is refused.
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
    // Nothing is tracked, so there is never a pending rebind.
    return false;
  }
}
