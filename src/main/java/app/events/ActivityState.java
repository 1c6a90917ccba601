/*
 * Supplies a data binding mapper whose own lookup tables resolve almost nothing, while
 * collectDependencies hands the framework two further mappers to consult. getLayoutId reads the
 * nested LayoutIdMap, and convertBrIdToString reads BrIdMap. Both getDataBinder overloads test
 * sViewsWithIds against the layout id first, then either return null or throw when the relevant
 * view carries no tag.
 */
package app.events;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.autosize.adapt.AppDataBinderMapper;

import com.kit.strings.ByteStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityState extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds new mapper instances, and the list comes back in the order they are
        // added.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(2);
        dependencies.add(new DataBinderMapperImpl());
        dependencies.add(new AppDataBinderMapper());
        return dependencies;
    }

    /**
     * No entries are ever put here, so get returns its default 0 for every layout id and the tag
     * checks below are skipped.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Every path ends in null or an exception: a view with no tag throws, and a tagged view
        // still gets null.
        if (sViewsWithIds.get(layoutId) > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 83));
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from LayoutIdMap both give 0; because that map is created
        // empty and never filled here, every tag currently resolves to 0.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdMap.layouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Gives the stored name for id 0, and null for any other id, because SparseArray.get
        // returns null for a missing key.
        String tmpVal = BrIdMap.names.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This returns before views[0] is read, which would otherwise throw on an empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        if (sViewsWithIds.get(layoutId) > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 182));
            } else {
                return null;
            }
        }
        return null;
    }

    public static class BrIdMap {
        /**
         * Holds a single entry, at key 0.
         */
        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, ByteStringDecoder.decode(new byte[]{}, 156));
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
