/*
 * Data binding mapper that builds no bindings itself: both getDataBinder overloads return null, or
 * throw when a layout listed in tagRequiredIds has an untagged view. Layout lookup by tag goes
 * through the LayoutIds map, binding ids are named through BrNames, and collectDependencies passes
 * real binding work to four other mappers. While tagRequiredIds stays empty, its lookups give 0,
 * so neither tag check throws.
 */
package ads.binding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.cache.marker.binding.AppDataBinderMapper;

public class BindingMapper extends DataBinderMapper {
    /**
     * A positive value for a layout id means its root view must carry a tag. SparseIntArray.get
     * gives 0 for missing keys, so unknown layouts need no tag.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public String convertBrIdToString(int id) {
        // Ids outside 0 to 3 give null, since SparseArray.get returns null for missing keys.
        return BrNames.brNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list keeps the order in which the mappers are added, and its capacity of 4 matches
        // the four entries.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new ads.autosize.adapt.AutosizeBinderMapper());
        result.add(new app.receiver.ToolbarBinderMapper());
        result.add(new AppDataBinderMapper());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        int fallback = 0;
        // A null tag returns 0 before any lookup, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal != null ? tmpVal.intValue() : fallback;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Returns null for a null or empty array, a layout that needs no tag, or a first view that
        // already has a tag. Only view[0] is checked, so tags on later views have no effect.
        if (view == null || view.length == 0 || tagRequiredIds.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public static class BrNames {
        public static final SparseArray<String> brNames = new SparseArray<>(4);

        static {
            brNames.put(0, "_all");
            brNames.put(1, "item");
            brNames.put(2, "titleText");
            brNames.put(3, "");
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}
