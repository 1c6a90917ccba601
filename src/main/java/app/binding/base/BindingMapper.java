/*
 * Acts as a data binding mapper that handles no layouts of its own and names nine other mappers as
 * dependencies. Its lookups rest on two static tables: the layout tables are empty, so getLayoutId
 * resolves every tag to 0 and both getDataBinder overloads return null, while convertBrIdToString
 * answers only for id 0. The nested map classes fill their static fields when first loaded and
 * cannot be instantiated.
 */
package app.binding.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.mapper2.LayoutBinderMapper;
import app.feature.binding.FeatureBinderMapper;
import app.strings.StringDecoder;
import app.window.FirstBinderMapper;
import binding.second.SecondBinderMapper;
import util.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {

    /**
     * This array has no entries, and SparseIntArray.get returns 0 for a missing key, so the > 0
     * tests below are false for every layoutId.
     */
    private static final SparseIntArray EMPTY_IDS = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds fresh mapper instances, added in a fixed order; the capacity of nine
        // matches the nine adds below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new DataBinderMapperImpl());
        result.add(new SecondBinderMapper());
        result.add(new app.databinding.layouts.LayoutBinderMapper());
        result.add(new FirstBinderMapper());
        result.add(new app.common.binding.AppDataBinderMapper());
        result.add(new app.databinding6.AppDataBinderMapper());
        result.add(new app.databinding8.AppDataBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new FeatureBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // For any id other than 0 this returns null, because SparseArray.get gives null for an
        // absent key.
        return BrIdMap.BR_IDS.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (EMPTY_IDS.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 82));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag that is not in the map gives 0 here rather than a NullPointerException from
        // unboxing a null Integer.
        Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        // This guard runs before view[0] is read, so a null or empty array returns null instead of
        // throwing; only the first view's tag is examined.
        if (view == null || view.length == 0) {
            return null;
        }
        if (EMPTY_IDS.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException(StringCipher.decode(new byte[]{}, 252));
            }
        }
        return null;
    }

    public static class BrIdMap {

        public static final SparseArray<String> BR_IDS = new SparseArray<String>(1);

        static {
            // The static block runs once, when BrIdMap is first used, and 0 is its only key.
            BR_IDS.put(0, StringCipher.decode(new byte[]{}, 10));
        }

        private BrIdMap() {
        }
    }

    public static class LayoutIdMap {

        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(0);

        private LayoutIdMap() {
        }
    }
}
