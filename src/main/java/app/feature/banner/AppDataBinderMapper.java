package app.feature.banner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.text.codec.StringDecoder;
import com.client.app.R;
import com.support.strings.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    public static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(2);
        layoutIds.put(R.layout.banner_dialog, 1);
        layoutIds.put(R.layout.banner_item, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.lib.core.CoreBinderMapper());
        result.add(new app.lib.common.CommonBinderMapper());
        result.add(new app.lib.ui.UiBinderMapper());
        result.add(new app.lib.res.ResBinderMapper());
        result.add(new app.widget.binding.WidgetBinderMapper());
        result.add(new app.network2.AppBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 249));
            }
            switch(localizedLayoutId) {
                case  1: {
                    if(TextDecoder.decode(new byte[]{}, 180).equals(tag)) {
                        return new app.feature.banner.binding.BannerDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 137) + tag);
                }
                case  2: {
                    if(StringDecoder.decode(new byte[]{}, 91).equals(tag)) {
                        return new app.feature.banner.binding.BannerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 160) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 132));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        return InnerBrLookup.sKeys.get(id);
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys;

        static {
            sKeys = new SparseArray<String>(1);
            sKeys.put(0, TextDecoder.decode(new byte[]{}, 57));
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys;

        static {
            sKeys = new HashMap<String, Integer>(2);
            sKeys.put(TextDecoder.decode(new byte[]{}, 172), R.layout.banner_dialog);
            sKeys.put(TextDecoder.decode(new byte[]{}, 111), R.layout.banner_item);
        }
    }
}
