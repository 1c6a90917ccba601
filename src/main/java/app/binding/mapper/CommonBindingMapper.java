/*
 * Acts as a data binding mapper that binds no layouts itself and names twelve dependency mappers
 * in a fixed order. Layout lookups go through an empty tag table and an empty id array, so every
 * tag maps to 0 and both getDataBinder overloads return null. Variable ids 0 to 3 resolve to names
 * from a static table that is filled once, when its class is first used.
 */
package app.binding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.strings.StringDecoder;
import util.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonBindingMapper extends DataBinderMapper {

    /**
     * Empty, so SparseIntArray.get returns its default of 0 for every layoutId and the > 0 checks
     * below never pass.
     */
    private static final SparseIntArray EMPTY_IDS = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of twelve matches the twelve adds; each call creates new instances rather
        // than reusing them.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
        result.add(new DataBinderMapperImpl());
        result.add(new app.common.binding.AppDataBinderMapper());
        result.add(new app.module.child.ChildBinderMapper());
        result.add(new app.databinding.AppDataBinderMapper());
        result.add(new app.module.menu.MenuBinderMapper());
        result.add(new app.autosize.adapt.AppDataBinderMapper());
        result.add(new app.databinding6.AppDataBinderMapper());
        result.add(new app.databinding7.AppDataBinderMapper());
        result.add(new app.receiver.ToolbarBinderMapper());
        result.add(new app.ui.mapper.LayoutBinderMapper());
        result.add(new app.cache.marker.AppDataBinderMapper());
        result.add(new app.deeplink.SdkDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 3 map to names, and any other id, negative ones included, gives null.
        return BrNameTable.BR_NAMES.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (EMPTY_IDS.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 110));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Both a null tag and a tag missing from the map end as 0; the ternary avoids unboxing a
        // null Integer.
        Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        // Checked before indexing, so an empty array cannot raise ArrayIndexOutOfBoundsException;
        // only view[0]'s tag matters.
        if (view == null || view.length == 0) {
            return null;
        }
        if (EMPTY_IDS.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 139));
            }
        }
        return null;
    }

    public static class BrNameTable {

        public static final SparseArray<String> BR_NAMES = new SparseArray<String>(4);

        static {
            // Keys 0 through 3 are put in ascending order, which fits the table's initial capacity
            // of four.
            BR_NAMES.put(0, StringCipher.decode(new byte[]{}, 235));
            BR_NAMES.put(1, StringDecoder.decode(new byte[]{}, 72));
            BR_NAMES.put(2, StringCipher.decode(new byte[]{}, 165));
            BR_NAMES.put(3, StringDecoder.decode(new byte[]{}, 91));
        }

        private BrNameTable() {
        }
    }

    public static class LayoutIdMap {

        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(0);

        private LayoutIdMap() {
        }
    }
}
