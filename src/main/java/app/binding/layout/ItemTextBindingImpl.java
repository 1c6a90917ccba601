/*
 * Concrete binding for the item layout: mapBindings walks the inflated tree into an array indexed
 * by view slot, the constructor hands the icon and both text views to the parent and keeps the
 * card root itself, then schedules a first rebind. It declares no variables or observable fields,
 * so its rebind cycle only sets and clears dirtyFlags.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public class ItemTextBindingImpl extends ItemTextBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes = null;
    // The number stored with each id is that view's slot in the array built by mapBindings; slot 0
    // is the root card, so the array needs four entries.
    sViewsWithIds.put(R.id.mmp, 1);
    sViewsWithIds.put(R.id.hrh, 2);
    sViewsWithIds.put(R.id.itj, 3);
  }

  @NonNull
  public final CardView cardView;

  public long dirtyFlags = -1L;

  public ItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3, 2 and 1 become icon, title and subtitle, matching the parent constructor's argument
    // order.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true for any variable id and stores nothing.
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
      // There are no expressions to evaluate; clearing the flag here is what makes
      // hasPendingBindings return false until the next invalidateAll.
      this.dirtyFlags = 0;
    }
  }
}
