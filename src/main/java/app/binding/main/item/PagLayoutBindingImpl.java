/*
 * Maps the views of the PAG layout into PagLayoutBinding: a shape container, an image, two text
 * views, a shape button, a shape text view and a PAGView. It binds no variables, so its only other
 * work is tracking a pending-rebind flag.
 */
package app.binding.main.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dkj.wfmrmfl.R;

public class PagLayoutBindingImpl extends PagLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        // VIEW_IDS gives each child id its slot in the array mapBindings fills; the constructor
        // reads the slots back, so R.id.hoj in slot 2 becomes the ImageView and R.id.d99 in slot 7
        // the PAGView.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.o2w, 1);
        VIEW_IDS.put(R.id.hoj, 2);
        VIEW_IDS.put(R.id.mmp, 3);
        VIEW_IDS.put(R.id.jus, 4);
        VIEW_IDS.put(R.id.oly, 5);
        VIEW_IDS.put(R.id.tgj, 6);
        VIEW_IDS.put(R.id.d99, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PagLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size: slot 0 holds the root and slots 1 to 7 come from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private PagLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (org.libpag.PAGView) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (com.hjq.shape.view.ShapeButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    
    @Override
    public void executeBindings() {
        // With nothing to bind, executing only clears the flags, after which hasPendingBindings
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
