/*
 * Binds the six-child layout, whose two containers in slots 1 and 2 each include three copies of
 * the image-and-two-text layout, filling slots 3 to 5 and 6 to 8. The constructor assigns those
 * slots to the six child fields and registers each child as a contained binding, so child changes
 * reach this parent through onFieldChange. That method sets one dirty bit per child.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan out to all six
 * children, treating the tree as one unit.
 */
package app.ui.binding.panel;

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

import app.ui.databinding.mapper.StateFlags;

public class SixChildLayoutBindingImpl extends SixChildLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // Nine slots: 0 is the root, 1 and 2 are the containers, 3 to 8 are the included children;
    // this size must match the count passed to mapBindings.
    includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    includedLayouts.setIncludes(1, 
            new String[] {"o4b", "o4b", "o4b"},
            new int[] {3, 4, 5},
            new int[] {R.layout.o4b, R.layout.o4b, R.layout.o4b});
    includedLayouts.setIncludes(2, 
            new String[] {"o4b", "o4b", "o4b"},
            new int[] {6, 7, 8},
            new int[] {R.layout.o4b, R.layout.o4b, R.layout.o4b});
    viewIdMap = null;
  }
  /**
   * Bits 0x1 to 0x20 stand for the first through sixth child via onFieldChange, and 0x40 is the
   * full-invalidate bit; -1 keeps all bits set until invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  private final LinearLayout sectionLayout;

  @NonNull
  private final LinearLayout bottomLayout;

  public SixChildLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
  }
  private SixChildLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 6 is the local field count, one observed slot per child, matching ids 0 to 5 in
    // onFieldChange. Slots are not in field order: firstChild is slot 8 and fourthChild slot 7 in
    // the bottom container, fifthChild is slot 6, and sixthChild, secondChild and thirdChild are
    // slots 3, 4 and 5 in the section container.
    super(bindingComponent, root, 6
        , (ImageTwoTextBinding) bindings[8]
        , (ImageTwoTextBinding) bindings[4]
        , (ImageTwoTextBinding) bindings[5]
        , (ImageTwoTextBinding) bindings[7]
        , (ImageTwoTextBinding) bindings[6]
        , (ImageTwoTextBinding) bindings[3]
        );
    // setContainedBinding links the child to this parent so its rebind requests are routed here;
    // all six are linked before invalidateAll runs.
    setContainedBinding(this.firstChild);
    setContainedBinding(this.secondChild);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sectionLayout = (LinearLayout) bindings[1];
    this.sectionLayout.setTag(null);
    this.bottomLayout = (LinearLayout) bindings[2];
    this.bottomLayout.setTag(null);
    setContainedBinding(this.thirdChild);
    setContainedBinding(this.fourthChild);
    setContainedBinding(this.fifthChild);
    setContainedBinding(this.sixthChild);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the 0x40 bit, replacing any child bits, then invalidates each child before one
        // rebind is requested for the tree.
        dirtyFlags = 0x40L;
    }
    sixthChild.invalidateAll();
    secondChild.invalidateAll();
    thirdChild.invalidateAll();
    fifthChild.invalidateAll();
    fourthChild.invalidateAll();
    firstChild.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Children are checked only when this binding's own flags are clear, and the first child with
    // pending work ends the scan.
    if (sixthChild.hasPendingBindings()) {
        return true;
    }
    if (secondChild.hasPendingBindings()) {
        return true;
    }
    if (thirdChild.hasPendingBindings()) {
        return true;
    }
    if (fifthChild.hasPendingBindings()) {
        return true;
    }
    if (fourthChild.hasPendingBindings()) {
        return true;
    }
    if (firstChild.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    sixthChild.setLifecycleOwner(lifecycleOwner);
    secondChild.setLifecycleOwner(lifecycleOwner);
    thirdChild.setLifecycleOwner(lifecycleOwner);
    fifthChild.setLifecycleOwner(lifecycleOwner);
    fourthChild.setLifecycleOwner(lifecycleOwner);
    firstChild.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 5 stand for the first to sixth child; any other id returns false, so no rebind
    // follows.
    switch (localFieldId) {
      case 0 :
        return onFirstChildChange((ImageTwoTextBinding) object, fieldId);
      case 1 :
        return onSecondChildChange((ImageTwoTextBinding) object, fieldId);
      case 2 :
        return onThirdChildChange((ImageTwoTextBinding) object, fieldId);
      case 3 :
        return onFourthChildChange((ImageTwoTextBinding) object, fieldId);
      case 4 :
        return onFifthChildChange((ImageTwoTextBinding) object, fieldId);
      case 5 :
        return onSixthChildChange((ImageTwoTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onFirstChildChange(ImageTwoTextBinding FirstChild, int fieldId) {
    // Only StateFlags.STATE_0 counts: a change on the first child ORs 0x1 into dirtyFlags and
    // returns true so a rebind is requested, while other field ids return false.
    if (fieldId == StateFlags.STATE_0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSecondChildChange(ImageTwoTextBinding SecondChild, int fieldId) {
    if (fieldId == StateFlags.STATE_0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onThirdChildChange(ImageTwoTextBinding ThirdChild, int fieldId) {
    if (fieldId == StateFlags.STATE_0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onFourthChildChange(ImageTwoTextBinding FourthChild, int fieldId) {
    if (fieldId == StateFlags.STATE_0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onFifthChildChange(ImageTwoTextBinding FifthChild, int fieldId) {
    if (fieldId == StateFlags.STATE_0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onSixthChildChange(ImageTwoTextBinding SixthChild, int fieldId) {
    if (fieldId == StateFlags.STATE_0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the children run, so a change raised during this
      // pass sets its bit again and stays pending; the children are then bound in the same order
      // as in invalidateAll.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(sixthChild);
    executeBindingsOn(secondChild);
    executeBindingsOn(thirdChild);
    executeBindingsOn(fifthChild);
    executeBindingsOn(fourthChild);
    executeBindingsOn(firstChild);
  }
}
