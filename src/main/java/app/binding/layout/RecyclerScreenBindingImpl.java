/*
 * Concrete binding for the screen layout: mapBindings walks the inflated tree into a nine-slot
 * array, with slot 0 the root constraint layout and slots 1 to 8 the views listed in
 * sViewsWithIds. The constructor passes those slots to the parent, keeps the root as a field and
 * schedules a first rebind. With no variables or observable fields, the rebind cycle only moves
 * dirtyFlags between 1 and 0.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dkj.wfmrmfl.R;
import com.landato.insets.InsetsView;

public class RecyclerScreenBindingImpl extends RecyclerScreenBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes = null;
    // The number put with each id is its slot in the bindings array, and the constructor casts by
    // slot, so changing a number here means changing the matching cast.
    sViewsWithIds.put(R.id.r3v, 1);
    sViewsWithIds.put(R.id.evh, 2);
    sViewsWithIds.put(R.id.ael, 3);
    sViewsWithIds.put(R.id.gjx, 4);
    sViewsWithIds.put(R.id.xey, 5);
    sViewsWithIds.put(R.id.jny, 6);
    sViewsWithIds.put(R.id.pxn, 7);
    sViewsWithIds.put(R.id.tdc, 8);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public RecyclerScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public RecyclerScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not in parameter order: the first image comes from slot 3, the second from slot 5
    // and the third from slot 4, while the recycler list is slot 8.
    super(bindingComponent, root, 0, (InsetsView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[4], (RecyclerView) bindings[8], (ConstraintLayout) bindings[2], (TextView) bindings[6], (View) bindings[7]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value counts as pending work; requestRebind then schedules executeBindings,
      // which resets it to 0.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
