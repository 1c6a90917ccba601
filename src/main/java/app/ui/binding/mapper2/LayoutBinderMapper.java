/*
 * Maps layout resource ids to generated binding classes for the data binding runtime, and maps tag
 * strings and binding variable ids back to layout ids and names. A static table turns R.layout.ba2
 * and R.layout.pxl into local ids 1 and 2. getDataBinder uses that local id to choose
 * Ba2BindingImpl or PxlBindingImpl, after checking the root view's tag against a decoded string.
 * getLayoutId reads InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 * collectDependencies hands the runtime further mappers to consult alongside this one.
 */
package app.ui.binding.mapper2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;
import util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.layout3.Ba2BindingImpl;
import app.databinding.layout3.PxlBindingImpl;
import app.util.codec.StringDecoder;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so local ids start at 1 and 0 means the layout
   * is not handled here.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  private static final int FIRST_LAYOUT_ID = 1;

  private static final int SECOND_LAYOUT_ID = 2;

  static {
    layoutIdMap.put(R.layout.ba2, FIRST_LAYOUT_ID);
    layoutIdMap.put(R.layout.pxl, SECOND_LAYOUT_ID);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 16 matches the sixteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new binding.second.SecondBinderMapper());
    result.add(new app.databinding.layouts.LayoutBinderMapper());
    result.add(new app.databinding.mapper3.BindingMapper());
    result.add(new app.window.FirstBinderMapper());
    result.add(new app.base.binding.AppDataBinderMapper());
    result.add(new app.ActivityState());
    result.add(new app.autosize.adapt.AppDataBinderMapper());
    result.add(new app.databinding6.AppDataBinderMapper());
    result.add(new app.databinding8.AppDataBinderMapper());
    result.add(new app.binding.mapper2.LayoutBinderMapper());
    result.add(new data.traffic.LayoutBinderMapper());
    result.add(new app.feature.binding.FeatureBinderMapper());
    result.add(new app.ui.binding.LayoutBinderMapper());
    result.add(new app.databinding.mapper.main.MainDataBinderMapper());
    result.add(new app.network2.AppBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // SparseArray.get yields null for any id other than the single key 0.
    return InnerBrLookup.sKeys.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id maps to 0, fails the check below and falls through to return null, so
    // another mapper can handle it.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout variant was inflated, so a view without one throws a
      // RuntimeException rather than returning a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 242));
      }
      switch(localizedLayoutId) {
        case  FIRST_LAYOUT_ID: {
          // The tag is matched with equals against a decoded string; any other tag throws
          // IllegalArgumentException with the tag appended to the message.
          if(StringUtil.decodeString(new byte[]{}, 110).equals(tag)) {
            return new Ba2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtil.decodeString(new byte[]{}, 233) + tag); 
        }
        case  SECOND_LAYOUT_ID: {
          if(StringDecoder.decodeString(new byte[]{}, 106).equals(tag)) {
            return new PxlBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 218) + tag); 
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag that is not in the table.
    if(tag == null) {
      return 0;
    }
    // The null check on the boxed value keeps an unknown tag from unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 73));
      }
    }
    return null;
  }

  /**
   * Keys are decoded tag strings and values are layout resource ids.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(StringUtil.decodeString(new byte[]{}, 205),Integer.valueOf(R.layout.ba2));
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 206),Integer.valueOf(R.layout.pxl));
    }

    private InnerLayoutIdLookup() {}
  }

  // Maps binding variable ids to their names.
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringUtil.decodeString(new byte[]{}, 246));
    }

    private InnerBrLookup() {}
  }
}
