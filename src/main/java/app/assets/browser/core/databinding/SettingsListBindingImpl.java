/*
 * Binds diagnostics_settings_list. setTitle stores a title and sets bit 0x2, and invalidateAll
 * sets 0x4. executeBindings takes and clears the flags, then copies mTitle into titleText when
 * either of those bits is set. The recycler view is exposed but never bound here.
 */
package app.assets.browser.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public class SettingsListBindingImpl extends SettingsListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each value is the view's index in the bindings array; index 0 is the root.
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  private long dirtyFlags = -1L;

  public SettingsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SettingsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields are registered, so nothing but setTitle or invalidateAll marks the
    // binding dirty.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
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
    // The title can be set only through setTitle.
    return false;
  }

  @Override
  public void setTitle(@Nullable java.lang.String title) {
    this.mTitle = title;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    // Bit 0x1 alone skips the text update, while 0x2 or 0x4 applies it: flags 0x2 gives 0x2 & 0x6,
    // which is nonzero.
    if ((flags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, mTitle);
    }
  }
}
