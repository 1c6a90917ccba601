/*
 * Routes data binding requests for the huq and vxg layouts to their bindings and lists the other
 * mappers to consult. getDataBinder turns a layout resource id into a local constant through
 * LAYOUT_IDS, then checks the root view's tag before constructing HuqBindingImpl or
 * VxgBindingImpl; layouts not in the table yield null. getLayoutId and convertBrIdToString answer
 * from the nested LayoutIds and BrIds tables.
 */
package app.main.screen.container;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.sample.app.R;
import com.core.text.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.main.common.AdError2;
import app.main.feature.views.LayoutBinderMapper;
import app.databinding.layout4.HuqBindingImpl;
import app.databinding.layout4.VxgBindingImpl;
import app.main.base.ui.ActivityState;
import binding.second.SecondBinderMapper;
import app.window.FirstBinderMapper;
import app.support.text.codec.strings.StringDecoder;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_HUQ = 1;

  private static final int LAYOUT_VXG = 2;

  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.huq, LAYOUT_HUQ);
    LAYOUT_IDS.put(R.layout.vxg, LAYOUT_VXG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new SecondBinderMapper());
    result.add(new app.lib.layouts.LayoutBinderMapper());
    result.add(new FirstBinderMapper());
    result.add(new app.shared.core.AppDataBinderMapper());
    result.add(new ActivityState());
    result.add(new AdError2());
    result.add(new app.main.widget.AppDataBinderMapper());
    result.add(new LayoutBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key BrIds holds.
    String id = BrIds.BR_ID_NAMES.get(localId);
    return id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key and both local constants are positive, so 0
    // marks a layout id this mapper does not handle.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag is reported as an error instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException(util.decode(new byte[]{}, 163));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HUQ: {
          // Only an exact match with the expected tag builds the binding; any other tag throws
          // IllegalArgumentException with the tag appended to the message.
          if (util.decode(new byte[]{}, 25).equals(tag)) {
            return new HuqBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 0) + tag);
        }
        case  LAYOUT_VXG: {
          // Same check for the vxg layout: a matching tag builds VxgBindingImpl, a different one
          // throws.
          if (util.decode(new byte[]{}, 199).equals(tag)) {
            return new VxgBindingImpl(component, view);
          }
          throw new IllegalArgumentException(util.decode(new byte[]{}, 252) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null name returns 0 before the map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.LAYOUT_IDS_BY_NAME.get(tag);
    // Testing for null before unboxing avoids a NullPointerException for an unknown name, which
    // yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null without reading any tag.
    if(views != null && views.length != 0) {
      int localizedLayoutId = LAYOUT_IDS.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException(StringDecoder.decode(new byte[]{}, 86));
        }
      }
    }
    return null;
  }

  public static class BrIds {
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(1);

    static {
      BR_ID_NAMES.put(0, StringDecoder.decode(new byte[]{}, 57));
    }

    /**
     * The private constructor prevents instances; the class only holds its static table.
     */
    private BrIds() {
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(2);

    static {
      // Each key is a tag name that getLayoutId resolves, and its value is the matching layout
      // resource id.
      LAYOUT_IDS_BY_NAME.put(util.decode(new byte[]{}, 166), R.layout.huq);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 121), R.layout.vxg);
    }

    private LayoutIds() {
    }
  }
}
