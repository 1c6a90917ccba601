/*
 * Concrete binding for zwl. A static map gives each view id a slot from 1 to 6, with the root at
 * slot 0. mapBindings fills that array once, and the constructor passes the views up, then clears
 * the root's tag and registers the binding on the root. The layout has no variables, so the
 * dirty-flag cycle only tracks whether a rebind is pending.
 */
package app.main.feature.home.tab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public class FragmentMainTabBindingImpl extends FragmentMainTabBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.action_button, 1);
    sViewsWithIds.put(R.id.loaded_container, 2);
    sViewsWithIds.put(R.id.second_container, 3);
    sViewsWithIds.put(R.id.nav_container, 4);
    sViewsWithIds.put(R.id.registered_container, 5);
    sViewsWithIds.put(R.id.bridge_container, 6);
  }

  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * -1 until construction ends; invalidateAll then sets it to 1.
   */
  private long dirtyFlags = -1L;

  public FragmentMainTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six views that have ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentMainTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[6]);
    this.rootView = (android.widget.LinearLayout) bindings[0];
    // Clears the layout marker tag that mapBindings read, leaving the tag free for app use.
    this.rootView.setTag(null);
    // Stores the binding on the root, so it can later be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag in use, so setting it means everything needs a rebind.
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
    // Returning false tells the caller that the variable is not in this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so running the bindings only clears the pending flag.
      dirtyFlags = 0;
    }
  }
}
