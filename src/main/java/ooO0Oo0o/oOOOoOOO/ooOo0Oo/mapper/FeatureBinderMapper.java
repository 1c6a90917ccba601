/*
 * Maps two layouts, el1 and akb, to binding classes. layoutCodes turns each framework layout id
 * into local code 1 or 2. The single-view getDataBinder then requires the root's tag to equal the
 * string expected for that code before it constructs ScreenBindingImpl or ItemScreenBinding.
 * getLayoutId works the other way, from a tag name to a layout id, using the same two layouts. The
 * array overload only checks the first view's tag and returns null.
 */
package ooO0Oo0o.oOOOoOOO.ooOo0Oo.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import com.kit.strings.StringCipher;
import app.ui.databinding4.ItemScreenBinding;
import app.ui.databinding4.ScreenBindingImpl;
import binding.second.SecondBinderMapper;
import app.window.FirstBinderMapper;
import app.core.mapper.CoreBinderMapper;
import app.util.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeatureBinderMapper extends DataBinderMapper {

    public FeatureBinderMapper() {
    }

    public static class FeatureBrIdMap {
        public static final SparseArray<String> brIdToName = new SparseArray<String>(1);

        static {
            brIdToName.put(0, StringCipher.decode(new byte[]{}, 209));
        }
    }

    public static class FeatureLayoutIdMap {
        /**
         * Both tag names point at the same two layouts that layoutCodes lists, so getLayoutId and
         * getDataBinder cover the same set.
         */
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(2);

        static {
            layoutIdByName.put(StringCipher.decode(new byte[]{}, 245), R.layout.el1);
            layoutIdByName.put(StringCipher.decode(new byte[]{}, 38), R.layout.akb);
        }
    }

    /**
     * This table is filled by the static block at the end of the class, which runs during class
     * initialisation after this field is created.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(2);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new SecondBinderMapper());
        result.add(new FirstBinderMapper());
        result.add(new CoreBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String id = FeatureBrIdMap.brIdToName.get(localId);
        return id;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.el1 gives 1 and takes case 1, R.layout.akb gives 2, and any other
        // layout gives 0, so it skips to null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 204));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The root tag must equal this exact string. Any other tag raises
                    // IllegalArgumentException with the tag appended to the message.
                    if (StringDecoder.decode(new byte[]{}, 106).equals(tag)) {
                        return new ScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringCipher.decode(new byte[]{}, 230) + tag);
                }
                case  2: {
                    // For code 2 the same rule applies against a different expected string, and a
                    // match yields ItemScreenBinding.
                    if (StringDecoder.decode(new byte[]{}, 203).equals(tag)) {
                        return new ItemScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringCipher.decode(new byte[]{}, 94) + tag);
                }
            }
        }
        // Reached for layouts absent from layoutCodes and for any code other than 1 or 2.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map, the same result as an unknown name.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = FeatureLayoutIdMap.layoutIdByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is checked, and even a tagged first view ends in null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringCipher.decode(new byte[]{}, 121));
            }
        }
        return null;
    }
    static {
        // The codes 1 and 2 here must match the case labels in getDataBinder, or the layouts would
        // fall through to null.
        layoutCodes.put(R.layout.el1, 1);
        layoutCodes.put(R.layout.akb, 2);
    }
}
