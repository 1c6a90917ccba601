/*
 * Answers data-binding lookups for a module. It names two more mappers to consult and maps BR ids
 * and layout tags through static tables. Both getDataBinder overloads first check tagRequiredIds
 * and throw if a listed layout's view has no tag. Otherwise they return null, so the caller must
 * find a binding elsewhere.
 */
package app.databinding.base;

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

import app.databinding.adapt.AppDataBinderMapper;
import app.text.codec.impl.strings.StringDecoder;

public class ViewBinderMapper extends DataBinderMapper {
    /**
     * Layout ids whose views must carry a tag. SparseIntArray.get yields 0 for absent keys, so
     * only positive entries trigger the check. It starts empty and is never written here.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

        private LayoutIds() {
        }
    }

    public static class BrIdNames {
        public static final SparseArray<String> namesById = new SparseArray<String>(1);

        static {
            namesById.put(0, StringDecoder.decode(new byte[]{}, 38));
        }

        private BrIdNames() {
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, sized for its two entries.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Gives null for any id other than 0, the only entry stored in namesById here.
        String name = BrIdNames.namesById.get(localId);
        return name;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException((StringDecoder.decode(new byte[]{}, 41)));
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
        // Unknown tags also map to 0, the same result as a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This runs before views[0] is read, so an empty array returns null instead of failing on
        // the index.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 120));
            }
        }
        return null;
    }
}
