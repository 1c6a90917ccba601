/*
 * Acts as a data-binding mapper that gathers thirteen other mappers as dependencies and keeps its
 * own BR-id names and layout-tag table. Lookups by BR id or tag go through these static tables.
 * Both getDataBinder overloads only enforce the tag rule from tagRequiredIds and otherwise return
 * null.
 */
package app.databinding.generated;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.kit.text.EncodedStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.sdk.binding.cache.AppDataBinderMapper;
import app.binding.BindingMapper;
import app.text.codec.impl.strings.StringDecoder;

public class ModuleBinderMapper extends DataBinderMapper {
    /**
     * Private and never filled here. Because SparseIntArray.get returns 0 for missing keys, the
     * tag checks below pass for every layout id unless entries with positive values are added.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

        private LayoutIds() {
        }
    }

    public static class BrIdNames {
        /**
         * Holds BR ids 0 to 3, so convertBrIdToString returns null for any other id.
         */
        public static final SparseArray<String> namesById = new SparseArray<String>(4);

        static {
            namesById.put(0, EncodedStrings.decode(new byte[]{}, 209));
            namesById.put(1, StringDecoder.decode(new byte[]{}, 27));
            namesById.put(2, StringDecoder.decode(new byte[]{}, 78));
            namesById.put(3, StringDecoder.decode(new byte[]{}, 96));
        }

        private BrIdNames() {
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 13 matches the entries added below, and each call creates fresh mapper
        // instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
        result.add(new DataBinderMapperImpl());
        result.add(new app.views.core.AppDataBinderMapper());
        result.add(new app.ui.common.module.base.ChildBinderMapperA());
        result.add(new app.ui.common.module.support.AppDataBinderMapper());
        result.add(new app.ui.common.module.menu.MenuBinderMapper());
        result.add(new app.databinding.adapt.AppDataBinderMapper());
        result.add(new app.databinding.shared.AppDataBinderMapper());
        result.add(new app.databinding.extra.core.AppDataBinderMapper());
        result.add(new app.binding.mapper.CommonBindingMapper());
        result.add(new app.receiver.ToolbarBinderMapper());
        // This unqualified AppDataBinderMapper is the imported app.sdk.binding.cache class. It is
        // distinct from the same-named classes listed above with full package names.
        result.add(new AppDataBinderMapper());
        result.add(new BindingMapper());
        result.add(new app.deeplink.SdkDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String name = BrIdNames.namesById.get(localId);
        return name;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException(EncodedStrings.decode(new byte[]{}, 76));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        // Absent tags give 0, the same value returned for a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked; the guard above ensures views[0] exists.
        if (tagRequiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 222));
            }
        }
        return null;
    }
}
