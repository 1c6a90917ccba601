/*
 * Concrete pager binding that builds four card child bindings from included layouts and passes
 * every lifecycle call on to them. mapBindings fills a seven-slot array: slot 0 holds the root
 * FrameLayout, and slots 1 and 2 hold two LinearLayout containers. Each container includes two
 * card layouts, whose bindings land in slots 3 and 4 and in slots 5 and 6. The constructor maps
 * slot 3 to firstCard, slot 4 to thirdCard, slot 5 to secondCard and slot 6 to fourthCard.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings handle the children in
 * that slot order. mDirtyFlags keeps one bit for each child's change plus bit 0x10 for a full
 * invalidation.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dkj.wfmrmfl.R;

import app.ui.BR;

public class MainPagerBindingImpl extends MainPagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // For the container in slot 1, its two ysa includes become child bindings in slots 3 and 4.
    // The next call does the same for slot 2, putting its includes in slots 5 and 6.
    sIncludes.setIncludes(1,
        new String[] {"ysa", "ysa"}, new int[] {3, 4},
        new int[] {R.layout.ysa, R.layout.ysa});
    sIncludes.setIncludes(2,
        new String[] {"ysa", "ysa"}, new int[] {5, 6},
        new int[] {R.layout.ysa, R.layout.ysa});
    // No views are looked up by id; every view reference comes from tags or includes.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final LinearLayout mboundView2;

  /**
   * Starts with all bits set and is replaced with 0x10 by the invalidateAll call in the
   * constructor.
   */
  private long mDirtyFlags = -1L;

  public MainPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The seven slots are the root, two containers and four included card bindings.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MainPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 4 matches the four localFieldId cases that onFieldChange handles.
    super(bindingComponent, root, 4
        , (app.ui.databinding.CardItemBinding) bindings[3]
        , (app.ui.databinding.CardItemBinding) bindings[5]
        , (app.ui.databinding.CardItemBinding) bindings[4]
        , (app.ui.databinding.CardItemBinding) bindings[6]
        );
    // Links each child to this binding as its container, so that rebinds requested by the children
    // are routed through the parent.
    setContainedBinding(this.firstCard);
    setContainedBinding(this.secondCard);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tags on the layout views, which mapBindings uses to find these views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setContainedBinding(this.thirdCard);
    setContainedBinding(this.fourthCard);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x10 means the whole binding is stale, and it replaces any per-child bits. The
      // children are then invalidated in slot order: first (3), third (4), second (5), fourth (6).
      mDirtyFlags = 0x10L;
    }
    firstCard.invalidateAll();
    thirdCard.invalidateAll();
    secondCard.invalidateAll();
    fourthCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checks this binding's own flags first, then each child in slot order, and returns true at
      // the first one that still has pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (firstCard.hasPendingBindings()) {
      return true;
    }
    if (thirdCard.hasPendingBindings()) {
      return true;
    }
    if (secondCard.hasPendingBindings()) {
      return true;
    }
    if (fourthCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner to every child, so that the included cards observe the same lifecycle as
    // the pager.
    super.setLifecycleOwner(lifecycleOwner);
    firstCard.setLifecycleOwner(lifecycleOwner);
    thirdCard.setLifecycleOwner(lifecycleOwner);
    secondCard.setLifecycleOwner(lifecycleOwner);
    fourthCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 3 go to the matching child handler; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onFirstChange((app.ui.databinding.CardItemBinding) object, fieldId);
      case 1 :
        return onSecondChange((app.ui.databinding.CardItemBinding) object, fieldId);
      case 2 :
        return onThirdChange((app.ui.databinding.CardItemBinding) object, fieldId);
      case 3 :
        return onFourthChange((app.ui.databinding.CardItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onFirstChange(app.ui.databinding.CardItemBinding Object, int fieldId) {
    // Only BR.all counts as a change here. For example, a BR.all event on the second card sets
    // flags to flags | 0x2 and returns true, while any other fieldId is ignored and returns false.
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSecondChange(app.ui.databinding.CardItemBinding Object, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onThirdChange(app.ui.databinding.CardItemBinding Object, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onFourthChange(app.ui.databinding.CardItemBinding Object, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears every flag without checking which bit was set, then runs every child's pending
      // bindings in slot order, whichever child actually changed.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.firstCard);
    ViewDataBinding.executeBindingsOn(this.thirdCard);
    ViewDataBinding.executeBindingsOn(this.secondCard);
    ViewDataBinding.executeBindingsOn(this.fourthCard);
  }

  /* flag mapping
      flag 0 (0x1L): first
      flag 1 (0x2L): second
      flag 2 (0x4L): third
      flag 3 (0x8L): fourth
      flag 4 (0x10L): null
    flag mapping end*/
}
