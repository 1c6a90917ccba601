/*
 * Looks up iconView and textView once at construction; with no variables, every binding hook does
 * nothing, setVariable rejects every id and hasPendingBindings always answers false.
 */
package app.binding.mapper2.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of one tab of the main tab strip (layout u88): its icon and title; no variables. */
public class TabItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  public TabItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the count of observed fields, matching onFieldChange always returning false.
    super(bindingComponent, root, 0);
    this.iconView = root.findViewById(R.id.iconView);
    this.textView = root.findViewById(R.id.textView);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // False tells the data binding library that the variable does not belong to this layout.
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
