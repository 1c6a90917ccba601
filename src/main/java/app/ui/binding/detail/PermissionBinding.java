/*
 * Finds the page's two containers and two texts on the inflated root once, at construction. With
 * no variables and no observed fields, every binding hook is an empty stub.
 */
package app.ui.binding.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of the one-tap power-saving page (app.permission.fragment.PermissionFragment), layout rf5: the views the screen reads; no variables. */
public class PermissionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout topContainer;
  @NonNull
  public final FrameLayout bottomContainer;
  @NonNull
  public final TextView actionText;
  @NonNull
  public final TextView statusText;

  public PermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Local field count 0, since nothing is observed.
    super(bindingComponent, root, 0);
    // Each id must exist in the layout; a missing one leaves its field null.
    this.topContainer = root.findViewById(R.id.topContainer);
    this.bottomContainer = root.findViewById(R.id.bottomContainer);
    this.actionText = root.findViewById(R.id.actionText);
    this.statusText = root.findViewById(R.id.statusText);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always false, so no variable id is accepted.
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
    // Never pending, because executeBindings has no work.
    return false;
  }
}
