/*
 * Maps four data-binding layouts to their generated binding classes and chains to five other
 * binder mappers. getDataBinder first turns a layout resource id into a local constant from 1 to 4
 * through LAYOUT_IDS. It then checks the root view's tag against the decoded tag for that layout
 * before it builds the binding. getLayoutId goes the other way, from a tag string to a layout id
 * through LayoutIdLookup, and convertBrIdToString reads BrIdLookup. All three tables are static
 * and filled once by static initialisers.
 */
package app.deeplink;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.deeplink.databinding.FirstLayoutBinding;
import app.deeplink.databinding.FourthLayoutBinding;
import app.deeplink.databinding.SecondLayoutBinding;
import app.deeplink.databinding.ThirdLayoutBinding;
import app.feature.binding.FeatureBinderMapper;
import app.modules.child.ChildBinderMapper;
import app.modules.core.AppDataBinderMapper;
import app.modules.menu.MenuBinderMapper;

import com.app.main.R;
import com.util.text.TextDecoder;
import util.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SdkDataBinderMapper extends DataBinderMapper {
    private final static int LAYOUT_ONE = 1;
    private final static int LAYOUT_TWO = 2;
    private final static int LAYOUT_THREE = 3;
    private final static int LAYOUT_FOUR = 4;

    /**
     * Keyed by layout resource id, with the local constant as the value. SparseIntArray.get
     * returns 0 for an absent key, which is why the constants start at 1.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

    static {
        LAYOUT_IDS.put(R.layout.e_l, LAYOUT_ONE);
        LAYOUT_IDS.put(R.layout.jsg, LAYOUT_TWO);
        LAYOUT_IDS.put(R.layout.ci4, LAYOUT_THREE);
        LAYOUT_IDS.put(R.layout.hpt, LAYOUT_FOUR);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The array size must match the number of mappers added below, because a sixth assignment
        // would throw ArrayIndexOutOfBoundsException.
        DataBinderMapper[] result = new DataBinderMapper[5];
        int index = 0;

        result[index++] = new DataBinderMapperImpl();
        result[index++] = new ChildBinderMapper();
        result[index++] = new AppDataBinderMapper();
        result[index++] = new MenuBinderMapper();
        result[index++] = new FeatureBinderMapper();
        ArrayList<DataBinderMapper> mapper = new ArrayList<DataBinderMapper>(result.length);
        for (DataBinderMapper mapper1 : result) {
            mapper.add(mapper1);
        }
        return mapper;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String localizedName = null;
        // SparseArray.get returns null for any id other than 0 and 1, so unknown ids give null.
        localizedName = SdkDataBinderMapper.BrIdLookup.BR_NAMES.get(localId);
        return localizedName;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For R.layout.jsg this gives 2. For a layout missing from LAYOUT_IDS it gives 0, so the
        // method skips the block and returns null.
        int localizedName = LAYOUT_IDS.get(layoutId);
        if (localizedName > 0) {
            final Object tag = view.getTag();
            // A registered layout's root must carry a tag, because that tag is the only thing
            // matched below; without it a RuntimeException is thrown.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 108));
            }
            int dummy = localizedName;
            if (dummy == LAYOUT_ONE) {

                // The tag must equal the decoded string exactly. Any other tag on this layout is
                // rejected with an IllegalArgumentException whose message ends with the tag.
                if (TextDecoder.decode(new byte[]{}, 79).equals(tag)) {
                    return new FirstLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 182) + tag);
            }
            if (dummy == LAYOUT_TWO) {

                if (TextDecoder.decode(new byte[]{}, 207).equals(tag)) {
                    return new SecondLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 50) + tag);
            }
            if (dummy == LAYOUT_THREE) {

                if (StringDecoder.decode(new byte[]{}, 34).equals(tag)) {
                    return new ThirdLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 231) + tag);
            }
            if (dummy == LAYOUT_FOUR) {

                if (TextDecoder.decode(new byte[]{}, 56).equals(tag)) {
                    return new FourthLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 75) + tag);
            }
        }
        // Reached only for layout ids not in LAYOUT_IDS.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unregistered tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.ID_MAP.get(tag);
        // An unregistered tag gives a null Integer, which becomes 0 here instead of being unboxed
        // into a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array yields null before any lookup.
        if (view == null || view.length < 1) {
            return null;
        }
        // Only view[0]'s tag is inspected, and only for layouts registered in LAYOUT_IDS.
        final int localizedName = LAYOUT_IDS.get(layoutId);
        if (localizedName > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 144));
            }
        }
        return null;
    }

    public static class BrIdLookup {
        /**
         * Maps binding variable ids 0 and 1 to their decoded names for convertBrIdToString.
         */
        public static final SparseArray<String> BR_NAMES = new SparseArray<String>(2);

        static {
            BR_NAMES.put(0, TextDecoder.decode(new byte[]{}, 6));
            BR_NAMES.put(1, StringDecoder.decode(new byte[]{}, 98));
        }

        private BrIdLookup() {
        }
    }

    public static class LayoutIdLookup {
        /**
         * The reverse of LAYOUT_IDS, keyed by decoded tag strings; each value is one of the four
         * layout resources registered above.
         */
        public static final HashMap<String, Integer> ID_MAP = new HashMap<String, Integer>(4);

        static {
            ID_MAP.put(TextDecoder.decode(new byte[]{}, 41), R.layout.e_l);
            ID_MAP.put(StringDecoder.decode(new byte[]{}, 217), R.layout.jsg);
            ID_MAP.put(StringDecoder.decode(new byte[]{}, 18), R.layout.ci4);
            ID_MAP.put(StringDecoder.decode(new byte[]{}, 74), R.layout.hpt);
        }

        private LayoutIdLookup() {
        }
    }
}
