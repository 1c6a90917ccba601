/*
 * Concrete binding for R.layout.am6 that shows the model's strengthText LiveData in subtitleText.
 * setData and LiveData changes only set bits in dirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits under the lock, registers the LiveData again as observed
 * field 0, and writes its current value to the view. The views are found once, in the constructor,
 * through mapBindings.
 */
package app.binding.main.item;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

import app.binding.main.BrIds;
import app.strength.viewmodel.StrengthViewModel;

public class ContentLayoutBindingImpl extends ContentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root and slot 1 the
        // tagged subtitle view, so mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bv6, 2);
        sViewsWithIds.put(R.id.ohu, 3);
        sViewsWithIds.put(R.id.a_9, 4);
        sViewsWithIds.put(R.id.hyj, 5);
        sViewsWithIds.put(R.id.fzn, 6);
        sViewsWithIds.put(R.id.pi, 7);
        sViewsWithIds.put(R.id.pgl, 8);
    }
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout rootShape;
    // dirty flag: 0x1 strength text changed, 0x2 data changed, 0x4 invalidate all
    private  long dirtyFlags = -1L;
    public ContentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used for the strengthText LiveData. Slots map to
        // arguments by position; for example, bindings[2] (R.id.bv6) becomes constraintRoot and
        // bindings[8] (R.id.pgl) becomes listView.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            );
        this.rootShape = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these two views; setRootTag then attaches
        // this binding to the root.
        this.rootShape.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the subtitle even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BrIds.data == variableId) {
            setData((StrengthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable StrengthViewModel Data) {
        this.data = Data;
        synchronized(this) {
            // OR-ing keeps any bits already pending from a LiveData change.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BrIds.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the strengthText LiveData registered in executeBindings; the runtime
                // calls this when that LiveData emits.
                return onDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
        switch (fieldId) {
            // Only the whole-value notification marks the text dirty; any other field id returns
            // false and causes no rebind.
            case BrIds._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a change that arrives during binding sets new
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> dataStrengthText = null;
        StrengthViewModel data = this.data;
        java.lang.String dataStrengthTextGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.strengthText
                    dataStrengthText = data.getStrengthText();
                }
                // Registering null when there is no model stops observing a previous model's
                // LiveData.
                updateLiveDataRegistration(0, dataStrengthText);


                if (dataStrengthText != null) {
                    // read data.strengthText.getValue()
                    dataStrengthTextGetValue = dataStrengthText.getValue();
                }
        }
        // The mask 0x7 covers all three dirty bits, so any change rewrites the text; with no model
        // or no value, null is passed to setText.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, dataStrengthTextGetValue);
        }
    }
}
