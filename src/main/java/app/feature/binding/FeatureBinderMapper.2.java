package app.feature.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import com.kit.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.app.core.core.SharedBinderMapper;

public class FeatureBinderMapper extends DataBinderMapper {

  private static final int LAYOUT_DETAIL = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.aez, LAYOUT_DETAIL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new DataBinderMapperImpl());
    result.add(new ui.core.core.ModuleBinderMapper());
    result.add(new ui.core.common.ModuleBinderMapper());
    result.add(new ui.core.widget.ModuleBinderMapper());
    result.add(new ui.core.media.ModuleBinderMapper());
    result.add(new ui.core.support.core.core.ModuleBinderMapper());
    result.add(new ui.core.support.common.core.ModuleBinderMapper());
    result.add(new ui.core.support.common.common.ModuleBinderMapper());
    result.add(new ui.view.core.ModuleBinderMapper());
    result.add(new SharedBinderMapper());
    result.add(new app.feature.binding.FeatureBinderMapper());
    result.add(new ui.app.binding.ModuleBinderMapper());
    result.add(new ui.app.widget.core.ModuleBinderMapper());
    result.add(new app.feature.binding.FeatureBinderMapper());
    result.add(new ui.app.promo.core.ModuleBinderMapper());
    result.add(new app.feature.binding.FeatureBinderMapper());
    result.add(new ui.extra.core.core.ModuleBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 226));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DETAIL: {
          if (StringDecoder.decode(new byte[]{}, 136).equals(tag)) {
            return new app.view.binding.detail.DetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ui.text.common.core.TextDecoder.decode(new byte[]{}, 181) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 87));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, ui.text.common.core.TextDecoder.decode(new byte[]{}, 224));
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, 162), R.layout.aez);
    }

    private InnerLayoutIdLookup() {}
  }
}
