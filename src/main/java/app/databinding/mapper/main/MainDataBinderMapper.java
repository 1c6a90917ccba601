/*
 * Data-binding mapper for a module that binds no layouts of its own: its layout and tag tables are
 * empty, and only variable id 0 has a name. Both getDataBinder overloads therefore return null for
 * every layout id, and getLayoutId returns 0 for every tag. Its useful output is the list of eight
 * sibling mappers from collectDependencies.
 */
package app.databinding.mapper.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shared.text.EncodedText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.network2.decoder.core.impl.StringDecoder;

public class MainDataBinderMapper extends DataBinderMapper {
    public static class BrIdHolder {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            // This is the only named variable id, and convertBrIdToString returns null for all
            // others.
            brIdNames.put(0, StringDecoder.decode(new byte[]{}, 42));
        }
    }

    public static class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    /**
     * The map is left empty, so every lookup returns 0 and no layout counts as known.
     */
    public static final SparseIntArray idToLayoutMap = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent binding, View view, int layoutId) {
        // The map check comes first, so with the empty map the view's tag is never read.
        if (idToLayoutMap.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(EncodedText.decode(new byte[]{}, 214));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer id = LayoutIdHolder.layoutIds.get(tag);
        // With no entries, any non-null tag also falls through to 0.
        return id == null ? 0 : id;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent binding, View[] views, int layoutId) {
        if (views == null || views.length == 0 || idToLayoutMap.get(layoutId) <= 0
                || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout whose first view is untagged.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 24));
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdHolder.brIdNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity matches the eight mappers listed below, and they are returned in the order
        // added.
        final ArrayList<DataBinderMapper> result = new ArrayList<>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new binding.second.SecondBinderMapper());
        result.add(new app.common.layouts.LayoutBinderMapper());
        result.add(new app.window.FirstBinderMapper());
        result.add(new app.core.root.AppDataBinderMapper());
        result.add(new app.modules.databinding6.AppDataBinderMapper());
        result.add(new app.modules.databinding8.mapper.AppDataBinderMapper());
        result.add(new app.modules.binding.mapper2.LayoutBinderMapper());
        return result;
    }
}
