/*
 * Maps two data-binding layout resource ids to their generated binding classes. A static
 * SparseIntArray turns each resource id into a small local constant, and getDataBinder switches on
 * that constant. It then checks the root view's tag against a decoded string and builds
 * SingleLayoutBinding or ConstraintCardBinding. getLayoutId goes the other way, from a tag string
 * to a resource id through LayoutIds, and convertBrIdToString reads BrIdNames. collectDependencies
 * lists the other mappers that cover layouts not handled here.
 */
package app.ui.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.util.text.codec.StringDecoder;
import app.ui.databinding.layout.ConstraintCardBinding;
import app.ui.databinding.layout.SingleLayoutBinding;

import com.dkj.wfmrmfl.R;
import com.util.text.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_BASELAYOUT = 1;
    private static final int LAYOUT_CARDTEXTPAIR = 2;
    /**
     * Keys are layout resource ids and values are the LAYOUT_ constants. SparseIntArray.get
     * returns 0 for an unknown id, so the constants start at 1 and 0 can mean "not owned here".
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(2);
    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);
        static {
            // Keys are decoded tag strings. A tag missing from this map makes getLayoutId return
            // 0.
            layoutIds.put(StringDecoder.decode(new byte[]{}, 101), R.layout.ewm);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 34), R.layout.ylq);
        }
    }
    public static class BrIdNames {
        public static final SparseArray<String> names = new SparseArray<>(1);
        static {
            // Holds a single entry at id 0, so convertBrIdToString returns null for every other
            // id.
            names.put(0, StringCodec.decode(new byte[]{}, 28));
        }
    }
    static {
        // Filled in a static initializer, so the table is ready before any getDataBinder call
        // reads it.
        layoutIndexes.put(R.layout.ewm, LAYOUT_BASELAYOUT);
        layoutIndexes.put(R.layout.ylq, LAYOUT_CARDTEXTPAIR);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIndexes.get(layoutId);
        // A value of 0 means the layout belongs to another mapper, and the method falls through to
        // return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a tag cannot be matched to a layout variant, so this case throws
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException(StringCodec.decode(new byte[]{}, 241));
            }
            switch(localizedLayoutId) {
                case LAYOUT_BASELAYOUT: {
                    // Calling equals on the decoded string compares it with the Object tag without
                    // a cast. Any other tag throws IllegalArgumentException with the tag appended.
                    if (StringDecoder.decode(new byte[]{}, 159).equals(tag)) {
                        return new SingleLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringCodec.decode(new byte[]{}, 27) + tag);
                }
                case LAYOUT_CARDTEXTPAIR: {
                    if (StringDecoder.decode(new byte[]{}, 212).equals(tag)) {
                        return new ConstraintCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringCodec.decode(new byte[]{}, 59) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gets null from the map, and 0 is returned in its place because unboxing
        // null would throw.
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for the two layouts owned here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 6));
            }
        }
        return null;
    }
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrIdNames.names.get(localId);
        return tmpVal;
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.module.core.CoreBinderMapper());
        result.add(new app.module.layouts.LayoutsBinderMapper());
        result.add(new app.databinding.mapper3.BindingMapper());
        result.add(new app.window.FirstBinderMapper());
        result.add(new app.ui.main.AppDataBinderMapper());
        result.add(new app.network2.AppBinderMapperImpl());
        return result;
    }
}
