/*
 * Acts as a data binding mapper that lists six other mappers as dependencies and answers its own
 * lookups from three static tables. Binding ids resolve through a one-entry sparse array, layout
 * tag names through an initially empty name-to-id map, and layout ids through layoutCodes. Both
 * getDataBinder overloads either throw for an untagged root of a layout listed in layoutCodes or
 * return null, so this class never builds a binding itself.
 */
package app.modules.main.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.core.mapper.CoreBinderMapper;
import app.databinding.layouts.LayoutBinderMapper;
import binding.second.SecondBinderMapper;
import app.databinding.mapper3.BindingMapper;
import app.window.FirstBinderMapper;
import app.util.text.codec.StringDecoder;
import com.kit.strings.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    public AppDataBinderMapper() {
    }

    public static class AppBrIdMap {
        public static final SparseArray<String> brIdToName = new SparseArray<String>(1);

        static {
            brIdToName.put(0, StringDecoder.decode(new byte[]{}, 116));
        }
    }

    public static class AppLayoutIdMap {
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);
    }

    public static final SparseIntArray layoutCodes = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 6 matches the six mappers added below, and the list is returned in this
        // order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new SecondBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new BindingMapper());
        result.add(new FirstBinderMapper());
        result.add(new CoreBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id without an entry, and only key 0 is stored, so
        // for example id 3 yields null.
        String id = AppBrIdMap.brIdToName.get(localId);
        return id;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, and 0 fails the test below, so an
        // unlisted layout skips the tag check and falls through to null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A listed layout whose root carries no tag is rejected here; a tagged root still gets
            // null.
            if(tag == null) {
                throw new RuntimeException(StringCipher.decode(new byte[]{}, 178));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a name missing from layoutIdByName.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = AppLayoutIdMap.layoutIdByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This guard returns null for a null or empty array before views[0] is read, which would
        // otherwise throw.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 174));
            }
        }
        return null;
    }
}
