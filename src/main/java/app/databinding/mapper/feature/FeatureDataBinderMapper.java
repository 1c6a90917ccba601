/*
 * Resolves layout resource ids and view tags to data-binding classes for a single layout,
 * R.layout.wzs, and lists sibling mappers. getDataBinder turns the incoming layout id into a local
 * index through idToLayoutMap, checks the root view's tag against a decoded string, and only then
 * builds FeatureBindingImpl. getLayoutId goes the other way, from a tag string to a layout id
 * through LayoutIdHolder. All lookup tables are filled in static initialisers when their class
 * first loads.
 */
package app.databinding.mapper.feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;
import com.shared.text.EncodedText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.mapper.feature.binding.FeatureBindingImpl;
import app.network2.AppBinderMapperImpl;
import app.network2.decoder.core.impl.StringDecoder;

public class FeatureDataBinderMapper extends DataBinderMapper {
    /**
     * Maps binding-variable ids to names; only id 0 is filled, so convertBrIdToString returns null
     * for any other id.
     */
    public static class BrIdHolder {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, StringDecoder.decode(new byte[]{}, 180));
        }
    }

    public static class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(1);

        static {
            layoutIds.put(StringDecoder.decode(new byte[]{}, 64), R.layout.wzs);
        }
    }

    /**
     * Layout resource id to local index; SparseIntArray.get yields 0 for unknown ids, which both
     * getDataBinder overloads treat as a layout this mapper does not handle.
     */
    public static final SparseIntArray idToLayoutMap = new SparseIntArray(1);

    static {
        idToLayoutMap.put(R.layout.wzs, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent binding, View view, int layoutId) {
        int localizedLayoutId = idToLayoutMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root carries no tag fails fast here instead of returning
                // null.
                throw new RuntimeException(EncodedText.decode(new byte[]{}, 154));
            }
            switch (localizedLayoutId) {
                case 1: {
                    if (EncodedText.decode(new byte[]{}, 145).equals(tag)) {
                        return new FeatureBindingImpl(binding, view);
                    }
                    // The tag is present but differs from the expected string, and the message
                    // appends the tag that was found.
                    throw new IllegalArgumentException(
                            StringDecoder.decode(new byte[]{}, 57) + tag);
                }
            }
        }
        // Null means this mapper has no binding for the given layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The decoded key yields R.layout.wzs, while any other tag, like a null tag above, yields
        // 0.
        Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent binding, View[] views, int layoutId) {
        // Returns null for null or empty input, an unknown layout, or a tagged first view, so only
        // an untagged first view of a known layout reaches the exception.
        if (views == null || views.length == 0 || idToLayoutMap.get(layoutId) <= 0
                || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(EncodedText.decode(new byte[]{}, 195));
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdHolder.brIdNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity matches the ten mappers added below, and they are returned in the order added.
        final ArrayList<DataBinderMapper> result = new ArrayList<>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new binding.second.SecondBinderMapper());
        result.add(new app.common.layouts.LayoutBinderMapper());
        result.add(new app.databinding.mapper3.BindingMapper());
        result.add(new app.window.FirstBinderMapper());
        result.add(new app.core.root.AppDataBinderMapper());
        result.add(new app.databinding.location.AdError());
        result.add(new app.databinding.banner.AppHolder());
        result.add(new app.databinding.navigation.NavigationHelper());
        result.add(new AppBinderMapperImpl());
        return result;
    }
}
