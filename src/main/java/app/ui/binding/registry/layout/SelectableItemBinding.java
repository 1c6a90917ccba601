/*
 * Finds one mode row's title, key text, icon, auto-save badge and selection icon on the row root
 * at construction; the adapter sets them directly, so no data binding runs.
 */
package app.ui.binding.registry.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of one power-saving mode row (app.home.list.adapter.SelectableAdapter), layout an1: the views the adapter fills; no variables. */
public class SelectableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View autoSaveBadge;

  @NonNull
  public final ImageView selectionIcon;

  public SelectableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No observable fields, hence a count of 0.
    super(bindingComponent, root, 0);
    this.titleText = root.findViewById(R.id.titleText);
    this.keyText = root.findViewById(R.id.keyText);
    this.iconImage = root.findViewById(R.id.iconImage);
    // autoSaveBadge is typed as a plain View, so any view class with this id fits.
    this.autoSaveBadge = root.findViewById(R.id.autoSaveBadge);
    this.selectionIcon = root.findViewById(R.id.selectionIcon);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is rejected.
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
    // Nothing ever becomes pending.
    return false;
  }
}
