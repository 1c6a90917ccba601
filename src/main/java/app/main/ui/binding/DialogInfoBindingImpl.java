/*
 * Concrete binding for dialog_info. The id map puts the toolbar in slot 1 and the container in
 * slot 2, and mapBindings fills a three-slot array with the root at 0. The constructor passes the
 * two views up, clears the root's tag and registers itself on the root before the first
 * invalidateAll.
 */
package app.main.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** dialog_info: no variables, only the two views. */
public class DialogInfoBindingImpl extends DialogInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.container, 2);
  }

  /**
   * -1 until construction ends; invalidateAll then sets it to 1.
   */
  private long dirtyFlags = -1L;

  public DialogInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus the two views that have ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.Toolbar) bindings[1],
        (android.widget.FrameLayout) bindings[2]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Registers the binding on the root, so it can later be found from that view.
    setRootTag(root);
    // Schedules the first rebind; hasPendingBindings reports true until executeBindings clears the
    // flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Every variable id is rejected, because the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flag, because there is nothing to bind.
      dirtyFlags = 0;
    }
  }
}
