/*
 * Acts as a data binding mapper that depends on a single library mapper from collectDependencies
 * and keeps nearly empty tables of its own. Layout tags resolve through LayoutIdMap, and binding
 * ids through BrIdMap. The two getDataBinder overloads check the layout id against sViewsWithIds,
 * then throw when the view has no tag and return null otherwise.
 */
package app.ui.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.kit.strings.ByteStringDecoder;

import app.base.text.codec.internal.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the one mapper added, and each call creates a new instance.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * This stays empty, so get returns 0 for any layout id and both getDataBinder methods return
     * null without reading a tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // When the check passes, an untagged view throws while a tagged view still returns null,
        // so no path yields a binding.
        if (sViewsWithIds.get(layoutId) > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 14));
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Both a null tag and an unknown tag give 0; LayoutIdMap has no entries, so this is the
        // result for every tag.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdMap.layouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Key 0 returns its stored name; any other key returns null from SparseArray.get.
        String tmpVal = BrIdMap.names.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This guard runs before views[0] is touched, so an empty array returns null instead of
        // throwing an index error.
        if (views == null || views.length == 0) {
            return null;
        }
        if (sViewsWithIds.get(layoutId) > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 105));
            } else {
                return null;
            }
        }
        return null;
    }

    public static class BrIdMap {
        /**
         * Sized for, and filled with, one entry, at key 0.
         */
        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, ByteStringDecoder.decode(new byte[]{}, 152));
        }

        private BrIdMap() {
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layouts = new HashMap<String, Integer>(0);

        private LayoutIdMap() {
        }
    }
}
