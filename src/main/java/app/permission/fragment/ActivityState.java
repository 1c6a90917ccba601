/*
 * Maps layout resource ids to data binding classes for six layouts and lists further mappers to
 * consult. getDataBinder looks the layout up in LAYOUT_CODES to get a local code from 1 to 6. It
 * then compares the root view's tag against a decoded expected tag for that code and either builds
 * the matching binding or throws. getLayoutId goes the other way, from a tag string to a layout id
 * through InnerLayoutIdLookup, and convertBrIdToString resolves variable ids through
 * InnerBrLookup. Layouts missing from the table yield null from both getDataBinder overloads.
 */
package app.permission.fragment;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.app.text.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.strings.StringDecoder;

public class ActivityState extends androidx.databinding.DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean that the layout is not handled here.
     */
    private static final int LAYOUT_DETAILTEXTBINDING = 1;

    private static final int LAYOUT_ACTIVITYDETAILBINDING = 2;

    private static final int LAYOUT_ERRORHANDLER = 3;

    private static final int LAYOUT_ADREQUEST = 4;

    private static final int LAYOUT_ADSDKMANAGER = 5;

    private static final int LAYOUT_BASEVIEWBINDINGFRAGMENT = 6;

    /**
     * The initial capacity of 6 matches the six layouts registered below.
     */
    public static final android.util.SparseIntArray LAYOUT_CODES = new android.util.SparseIntArray(6);

    static {
        LAYOUT_CODES.put(com.dkj.wfmrmfl.R.layout.ssk, LAYOUT_DETAILTEXTBINDING);
        LAYOUT_CODES.put(com.dkj.wfmrmfl.R.layout.l_x, LAYOUT_ACTIVITYDETAILBINDING);
        LAYOUT_CODES.put(com.dkj.wfmrmfl.R.layout.te3, LAYOUT_ERRORHANDLER);
        LAYOUT_CODES.put(com.dkj.wfmrmfl.R.layout.noh, LAYOUT_ADREQUEST);
        LAYOUT_CODES.put(com.dkj.wfmrmfl.R.layout.svi, LAYOUT_ADSDKMANAGER);
        LAYOUT_CODES.put(com.dkj.wfmrmfl.R.layout.rf5, LAYOUT_BASEVIEWBINDINGFRAGMENT);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // For example, R.layout.noh gives 4 and selects the AdRequest case, while a layout not in
        // the table gives 0 and skips straight to returning null.
        int localizedLayoutId = LAYOUT_CODES.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A tag is required to choose the binding, so an untagged view is a hard failure
            // rather than a null result.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 37));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DETAILTEXTBINDING: {
                    // The tag must equal the decoded string exactly; any other tag throws, with
                    // the tag appended to the message so it can be identified.
                    if(StringDecoder.decode(new byte[]{},44).equals(tag)) {
                        return new app.ui.binding.detail.DetailTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 179) + tag);
                }
                case  LAYOUT_ACTIVITYDETAILBINDING: {
                    if(TextDecoder.decode(new byte[]{},105).equals(tag)) {
                        return new app.ui.binding.detail.ActivityDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 195) + tag);
                }
                case  LAYOUT_ERRORHANDLER: {
                    if(StringDecoder.decode(new byte[]{},88).equals(tag)) {
                        return new app.ui.binding.detail.ErrorHandler(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 6) + tag);
                }
                case  LAYOUT_ADREQUEST: {
                    if(StringDecoder.decode(new byte[]{},123).equals(tag)) {
                        return new app.ui.binding.detail.AdRequest(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 148) + tag);
                }
                case  LAYOUT_ADSDKMANAGER: {
                    if(StringDecoder.decode(new byte[]{},20).equals(tag)) {
                        return new app.ui.binding.detail.AdSdkManager(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 135) + tag);
                }
                case  LAYOUT_BASEVIEWBINDINGFRAGMENT: {
                    if(TextDecoder.decode(new byte[]{},10).equals(tag)) {
                        return new app.ui.binding.detail.BaseViewBindingFragment(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 32) + tag);
                }
            }
        }
        // Reached only for layouts missing from LAYOUT_CODES, because every matched case either
        // returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // Multi-root variant: null or empty input returns null before any lookup is made.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_CODES.get(layoutId);
        // Only the first view's tag is checked. For a known layout, a missing tag throws;
        // otherwise this overload returns null in every case.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 185));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value an unknown tag gives, so 0 is the single not-found
        // result.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, which is the only key registered
        // in InnerBrLookup.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public java.util.List<DataBinderMapper> collectDependencies() {
        // Capacity 11 matches the eleven mappers added below. Each call builds fresh instances, so
        // callers do not share these objects.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new binding.second.SecondBinderMapper());
        result.add(new app.databinding.layouts.LayoutBinderMapper());
        result.add(new app.home.tabs.BaseDataBinderMapper());
        result.add(new app.module.mapper.AppDataBinderMapper());
        result.add(new app.ui.mapper2.ModelBindingMapper());
        result.add(new app.databinding.mapper3.BindingMapper());
        result.add(new app.window.FirstBinderMapper());
        result.add(new battery.receiver.ExtraMapper());
        result.add(new app.modules.binding.ModuleBinderMapper());
        result.add(new app.core.mapper.AppDataBinderMapper());
        return result;
    }

    public static class InnerBrLookup {
        /**
         * Holds a single decoded name, stored under id 0.
         */
        public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, StringDecoder.decode(new byte[]{}, 160));
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Maps one decoded tag to each of the same six layout resources listed in LAYOUT_CODES;
         * getLayoutId returns these ids, and 0 for any tag missing here.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put(TextDecoder.decode(new byte[]{},11), com.dkj.wfmrmfl.R.layout.ssk);
            sKeys.put(TextDecoder.decode(new byte[]{},141), com.dkj.wfmrmfl.R.layout.l_x);
            sKeys.put(StringDecoder.decode(new byte[]{},128), com.dkj.wfmrmfl.R.layout.te3);
            sKeys.put(StringDecoder.decode(new byte[]{},159), com.dkj.wfmrmfl.R.layout.noh);
            sKeys.put(TextDecoder.decode(new byte[]{},179), com.dkj.wfmrmfl.R.layout.svi);
            sKeys.put(StringDecoder.decode(new byte[]{},168), com.dkj.wfmrmfl.R.layout.rf5);
        }
    }
}
