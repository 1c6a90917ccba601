/*
 * Resolves two layouts, R.layout.o4b and R.layout.k_t, to their binding classes and lists other
 * mappers for layouts it does not handle. getDataBinder first turns a layout resource id into a
 * small local tag through layoutIdMap. It then checks the root view's tag against a decoded string
 * before building ImageTwoTextBindingImpl or SixChildLayoutBindingImpl. getLayoutId and
 * convertBrIdToString do reverse lookups in the nested LayoutIds and BrIds tables, which their
 * static initializers fill on first use.
 */
package app.ui.databinding.mapper;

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

public class SecondaryDataBinderMapper extends DataBinderMapper {
  
  /**
   * Local tags start at 1 because SparseIntArray.get returns 0 for an unknown key, and 0 means the
   * layout is not handled here.
   */
  private static final int firstLayoutTag = 1;


  private static final int secondLayoutTag = 2;


  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(R.layout.o4b, firstLayoutTag);
    layoutIdMap.put(R.layout.k_t, secondLayoutTag);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of 16 mappers in a fixed order on each call.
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
    // For example, R.layout.k_t gives 2, while any layout outside the map gives 0 and falls
    // through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 129));
      }
      switch(localizedLayoutId) {
        case firstLayoutTag: {
          // The tag must equal a decoded string; any other tag throws IllegalArgumentException
          // with the tag appended to the message.
          if(StringDecoder.decode(new byte[]{}, 225).equals(tag)) {
            return new app.ui.binding.panel.ImageTwoTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringCodec.decode(new byte[]{}, 212) + tag);
        }
        case secondLayoutTag: {
          if(StringCodec.decode(new byte[]{}, 27).equals(tag)) {
            return new app.ui.binding.panel.SixChildLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringCodec.decode(new byte[]{}, 131) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a known layout, only a tagless first view changes the outcome, by throwing; every path
    // that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringCodec.decode(new byte[]{}, 199));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown names both map to 0, the same value layoutIdMap uses for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, the only entry in BrIds.
    String tmpVal = BrIds.brNames.get(localId);
    return tmpVal;
  }

  public static class BrIds {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      brNames.put(0, StringDecoder.decode(new byte[]{}, 205));
    }

    private BrIds() {}
  }

  public static class LayoutIds {
    /**
     * Capacity 2 matches the two names put in the static block.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(2);
    static {
      layoutIdsByName.put(StringCodec.decode(new byte[]{}, 143), R.layout.o4b);
      layoutIdsByName.put(StringCodec.decode(new byte[]{}, 17), R.layout.k_t);
    }

    private LayoutIds() {}
  }
}
