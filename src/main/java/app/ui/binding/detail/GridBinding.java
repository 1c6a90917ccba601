/*
 * Holds the grid's RecyclerView, found once on the inflated root; nothing is observed, so every
 * binding hook is a no-op.
 */
package app.ui.binding.detail;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of the battery grid (app.ui.fragment.GridFragment), layout noh: the views the screen reads; no variables. */
public class GridBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public GridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local fields, as there are no observable values to watch.
    super(bindingComponent, root, 0);
    // The root must contain a view with this id, or the field stays null.
    this.recyclerView = root.findViewById(R.id.recyclerView);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // False tells the data-binding runtime that no variable was taken.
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
