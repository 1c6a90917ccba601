/*
 * Resolves four layout resources of this module to their generated binding classes for the data
 * binding runtime. A static table turns each layout resource id into a local id from 1 to 4.
 * getDataBinder switches on that id, checks the root view's tag against an expected string and
 * builds the binding. collectDependencies names seven further mappers, and a null return from the
 * binder methods marks a layout this mapper does not own. LayoutIds and BrIdNames supply the
 * reverse lookups, from tag to resource id and from binding id to name.
 */
package data.traffic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import util.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.main.AppDataBinderMapper;
import app.databinding.mapper3.BindingMapper;
import app.network2.AppBinderMapperImpl;
import app.support.strings.StringDecoder;
import app.window.FirstBinderMapper;
import binding.second.SecondBinderMapper;
import data.traffic.databinding.AdkBinding;
import data.traffic.databinding.Ci0Binding;
import data.traffic.databinding.O90Binding;
import data.traffic.databinding.VvgBinding;

public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an unregistered key, so 0 can
     * stand for an unknown layout.
     */
    private static final int LAYOUT_ID_1 = 1;

    private static final int LAYOUT_ID_2 = 2;

    private static final int LAYOUT_ID_3 = 3;

    private static final int LAYOUT_ID_4 = 4;

    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

    static {
        LAYOUT_IDS.put(R.layout.adk, LAYOUT_ID_1);
        LAYOUT_IDS.put(R.layout.ci0, LAYOUT_ID_2);
        LAYOUT_IDS.put(R.layout.vvg, LAYOUT_ID_3);
        LAYOUT_IDS.put(R.layout.o90, LAYOUT_ID_4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new DataBinderMapperImpl());
        result.add(new SecondBinderMapper());
        result.add(new app.databinding.layouts.LayoutBinderMapper());
        result.add(new BindingMapper());
        result.add(new FirstBinderMapper());
        result.add(new AppDataBinderMapper());
        result.add(new AppBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so SparseArray.get yields null for any other id.
        return BrIdNames.namesById.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view, int layoutResId) {
        // A resource id missing from the table yields 0, which skips straight to the null return.
        int layoutId = LAYOUT_IDS.get(layoutResId);
        if (layoutId > 0) {
            Object tag = view.getTag();
            // A null tag is rejected before the switch, because every case compares the tag to a
            // string.
            if (tag == null) {
                throw new RuntimeException(Strings.get(new byte[]{}, 178));
            }
            switch (layoutId) {
                case LAYOUT_ID_1: {
                    // The tag must equal the expected string exactly; otherwise the exception
                    // message is followed by the actual tag.
                    if (!Strings.get(new byte[]{}, 162).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.get(new byte[]{}, 84) + tag);
                    }
                    return new AdkBinding(bindingComponent, view);
                }
                case LAYOUT_ID_2: {
                    if (!Strings.get(new byte[]{}, 16).equals(tag)) {
                        throw new IllegalArgumentException(Strings.get(new byte[]{}, 47) + tag);
                    }
                    return new Ci0Binding(bindingComponent, view);
                }
                case LAYOUT_ID_3: {
                    if (!Strings.get(new byte[]{}, 215).equals(tag)) {
                        throw new IllegalArgumentException(Strings.get(new byte[]{}, 59) + tag);
                    }
                    return new VvgBinding(bindingComponent, view);
                }
                case LAYOUT_ID_4:
                {
                    if (!StringDecoder.get(new byte[]{}, 79).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.get(new byte[]{}, 63) + tag);
                    }
                    return new O90Binding(bindingComponent, view);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag maps to 0, the same value used for no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // Guards the read of views[0] against a null or empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        int localId = LAYOUT_IDS.get(layoutId);
        if (localId > 0) {
            // Only the first view's tag is checked, and every path of this method ends in null
            // unless that tag is null for a known layout.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(Strings.get(new byte[]{}, 231));
            }
        }
        return null;
    }

    public static class BrIdNames {
        private BrIdNames() {
        }

        public static final SparseArray<String> namesById = new SparseArray<String>(1);

        static {
            namesById.put(0, Strings.get(new byte[]{}, 69));
        }
    }

    // Maps layout tags to their layout resource ids.
    public static class LayoutIds {
        private LayoutIds() {
        }

        /**
         * Filled in a static block with four entries, one for each layout in LAYOUT_IDS.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(4);

        static {
            layoutIdsByName.put(Strings.get(new byte[]{}, 7), R.layout.adk);
            layoutIdsByName.put(StringDecoder.get(new byte[]{}, 130), R.layout.ci0);
            layoutIdsByName.put(Strings.get(new byte[]{}, 159), R.layout.vvg);
            layoutIdsByName.put(Strings.get(new byte[]{}, 239), R.layout.o90);
        }
    }
}
