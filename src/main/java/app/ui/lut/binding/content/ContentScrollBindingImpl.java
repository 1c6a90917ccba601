/*
 * Concrete binding for the scroll layout, with no variables and no observed fields. The public
 * constructor gathers views through mapBindings with one slot and no includes. The private
 * constructor stores the NestedScrollView, clears its tag, sets the root tag and invalidates the
 * binding so a rebind is scheduled. pendingFlags is guarded by the instance lock: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.ui.lut.binding.content;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentScrollBindingImpl extends ContentScrollBinding {
  @Nullable
  private static final SparseIntArray INCLUDES_MAP = null;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
  /**
   * Starts at -1, which is nonzero, so hasPendingBindings reports true until the first
   * executeBindings.
   */
  private long pendingFlags = -1L;

  public ContentScrollBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 1, INCLUDED_LAYOUTS, INCLUDES_MAP));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.pendingFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.pendingFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.pendingFlags = 1L;
    }

    // requestRebind runs outside the lock, after the flag is set, so the scheduled executeBindings
    // sees the pending state.
    this.requestRebind();
  }

  private ContentScrollBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0, (NestedScrollView)bindings[0]);
    this.scrollView.setTag((Object)null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Returns true for any variable id and stores nothing.
    return true;
  }
}
