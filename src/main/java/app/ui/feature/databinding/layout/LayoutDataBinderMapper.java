/*
 * Resolves the single layout R.layout.zaf to LayoutBindingImpl and lists other mappers for
 * everything else. getDataBinder maps the layout id to local tag 1 through layoutIdMap and
 * requires the root view's tag to match a decoded string. It then builds the binding that
 * BaseLayoutBinding.bind and inflate return. getLayoutId and convertBrIdToString read the
 * one-entry LayoutIds and BrIds tables.
 */
package app.ui.feature.databinding.layout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.text.codec.impl.StringCodec;

public class LayoutDataBinderMapper extends DataBinderMapper {
  
  /**
   * Inside getDataBinder the parameter named layoutId shadows this field, so the case label
   * qualifies it with the class name; the value is 1 because 0 means the layout is not handled.
   */
  private static final int layoutId = 1;


  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    // Any layout id other than R.layout.zaf reads back as 0 from this map.
    layoutIdMap.put(R.layout.zaf, layoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the same 16 mappers in the same order as
    // SecondaryDataBinderMapper.collectDependencies, including a LayoutDataBinderMapper from the
    // common package, which is a different class from this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new binding.second.SecondBinderMapper());
    result.add(new app.core.layouts.LayoutBinderMapper());
    result.add(new app.databinding.mapper3.BindingMapper());
    result.add(new app.window.FirstBinderMapper());
    result.add(new binding.root.mapper.CoreDataBinderMapper());
    result.add(new app.core.library.layout.mapper.LayoutDataBinderMapper());
    result.add(new app.core.library.layout.main.AppDataBinderMapper());
    result.add(new app.common.binding.AppDataBinderMapper());
    result.add(new app.ui.events.state.ActivityState());
    result.add(new app.ui.autosize.AppDataBinderMapper());
    result.add(new app.ui.screens.AppDataBinderMapper());
    result.add(new app.ui.views.binding.AppDataBinderMapper());
    result.add(new app.ui.dialog.binding.LayoutBinderMapper());
    result.add(new app.feature.binding.FeatureBinderMapper());
    result.add(new app.ui.feature.databinding.common.LayoutDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // R.layout.zaf gives 1; every other id gives 0 and falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagless root cannot be checked, so this throws a RuntimeException instead of returning
        // null.
        throw new RuntimeException(StringCodec.decode(new byte[]{}, 222));
      }
      switch(localizedLayoutId) {
        case LayoutDataBinderMapper.layoutId: {
          // Only a matching tag leads to LayoutBindingImpl, whose constructor maps the views and
          // schedules the first rebind; other tags throw IllegalArgumentException naming the tag.
          if(StringDecoder.decode(new byte[]{}, 248).equals(tag)) {
            return new app.ui.databinding.layout2.LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 220) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the layout is looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For R.layout.zaf, a tagless first view throws; every path that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringCodec.decode(new byte[]{}, 141));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown names both return 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; SparseArray.get returns null for any other id.
    String tmpVal = BrIds.brNames.get(localId);
    return tmpVal;
  }

  public static class BrIds {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      brNames.put(0, StringCodec.decode(new byte[]{}, 13));
    }

    private BrIds() {}
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(1);
    static {
      // The single name maps back to R.layout.zaf, the layout BaseLayoutBinding inflates and
      // binds.
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 138), R.layout.zaf);
    }

    private LayoutIds() {}
  }
}
