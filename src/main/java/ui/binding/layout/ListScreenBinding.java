/*
 * Looks up four views in the given root by id and exposes them as final fields; every data-binding
 * override is a no-op because the binding holds no variables or observed fields.
 */
package ui.binding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dkj.wfmrmfl.R;

/** Binding of the "Me" page (app.ui.binding.list.HomeFragment), layout f58: the views the page reads; no variables. */
public class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final FrameLayout frameContainer;

  public ListScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The third argument 0 tells ViewDataBinding there are no local observable fields, which
    // matches onFieldChange never reporting a change.
    super(bindingComponent, root, 0);
    this.titleText = root.findViewById(R.id.titleText);
    this.itemList = root.findViewById(R.id.itemList);
    this.footerFrame = root.findViewById(R.id.footerFrame);
    this.frameContainer = root.findViewById(R.id.frameContainer);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Rejects every variable id, so a setVariable call through the generic binding API always
    // reports false.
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
    // Always false, so executePendingBindings finds nothing to run.
    return false;
  }
}
