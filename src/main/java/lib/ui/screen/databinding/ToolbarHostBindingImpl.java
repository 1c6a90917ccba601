/*
 * Fills the abstract base from the inflated root: mapBindings puts the root in slot 0, the
 * toolbar's binding in slot 1 and the container in slot 2. One dirty flag tracks this binding's
 * own state. Every invalidate, pending check, lifecycle owner and execute pass is forwarded to the
 * toolbar binding, so the two stay in step.
 */
package lib.ui.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

import app.download.router.page.databinding.ToolbarBinding;

public class ToolbarHostBindingImpl extends ToolbarHostBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The include sits in the root at index 0 and its binding goes to slot 1; the container is
    // found by id into slot 2.
    sIncludes.setIncludes(0, new String[] {"page_toolbar"}, new int[] {1}, new int[] {R.layout.page_toolbar});
    sViewsWithIds.put(R.id.container, 2);
  }

  @NonNull
  private final LinearLayout rootView;

  /**
   * Any nonzero value means pending. invalidateAll in the constructor replaces the starting -1
   * with 0x2 before anything reads it.
   */
  private long dirtyFlags = -1L;

  public ToolbarHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ToolbarBinding) bindings[1], (FrameLayout) bindings[2]);
    // Linking the toolbar binding as contained lets rebinding of this binding reach it as well.
    setContainedBinding(this.appBar);
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only flag set here; any nonzero value makes hasPendingBindings true.
      dirtyFlags = 0x2L;
    }
    appBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This binding's own flags are checked under the lock first; only when they are clear does
      // the answer depend on the toolbar binding.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return appBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down keeps LiveData in the toolbar layout updating too.
    appBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared under the lock before the toolbar runs, so an invalidate arriving
      // meanwhile sets them again for a later pass.
      dirtyFlags = 0;
    }
    // Runs the toolbar binding's pending bindings as part of this pass.
    executeBindingsOn(appBar);
  }
}
