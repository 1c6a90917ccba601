/*
 * Concrete binding for the options dialog. The constructor has mapBindings walk the inflated tree
 * once and place each id'd view in the slot given by sViewsWithIds, then hands those views to the
 * base class. A single dirty bit keeps the framework's rebind cycle going, but executeBindings
 * only clears it, because the layout binds no data.
 */
package app.databinding.mapper.options;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** options_dialog: no variables, only the three views. */
public class OptionsDialogBindingImpl extends OptionsDialogBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each view id maps to its index in the array that mapBindings fills. Index 0 is the root, so
    // these indexes start at 1.
    sViewsWithIds.put(R.id.options_ad_group, 1);
    sViewsWithIds.put(R.id.options_close, 2);
    sViewsWithIds.put(R.id.options_push, 3);
  }

  /**
   * Every bit starts set, so hasPendingBindings reports true until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public OptionsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 4: the root plus the three views with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private OptionsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (View) bindings[2], (View) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty straight away, so one executeBindings pass runs even though there is
    // nothing to bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag, since with no variables only the layout as a whole can be dirty.
      dirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
