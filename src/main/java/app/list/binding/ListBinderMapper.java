/*
 * Maps two layouts to their binding implementations and lists the mappers the data-binding runtime
 * should ask about other layouts. A layout resource id becomes code 1 or 2 through LAYOUT_CODES.
 * getDataBinder checks the root view's tag against the expected string for that code and builds
 * CardLayoutBindingImpl or ListScreenBindingImpl. getLayoutId resolves a tag string back to a
 * resource id, and a null or 0 result means the layout is handled elsewhere.
 */
package app.list.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.main.AppDataBinderMapper;
import app.core.text.codec.strings.StringDecoder;
import ui.binding.layout.CardLayoutBindingImpl;
import ui.binding.layout.ListScreenBindingImpl;
import app.home.service.LayoutBindingMapper;
import app.databinding.layouts.LayoutBinderMapper;
import binding.second.SecondBinderMapper;
import app.window.FirstBinderMapper;

import com.dkj.wfmrmfl.R;
import com.common.text.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListBinderMapper extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing layout id, which the check
   * for a value above 0 treats as unknown.
   */
  public static final SparseIntArray LAYOUT_CODES = new SparseIntArray(2);

  static {
    LAYOUT_CODES.put(R.layout.ie5, 1);
    LAYOUT_CODES.put(R.layout.f58, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new instances of the six mappers, one more than the item mapper lists.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new SecondBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new LayoutBindingMapper());
    result.add(new FirstBinderMapper());
    result.add(new AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = BrIds.BR_NAMES.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.f58 yields 2 and selects the list-screen case, while an unregistered
    // id yields 0 and falls through to null.
    int tmpVal = LAYOUT_CODES.get(layoutId);
    if (tmpVal > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A null tag means the view did not come from a bound layout, so neither binding can be
        // built.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 200));
      }
      switch (tmpVal) {
        case 1: {
          // The tag must match exactly; any other tag throws, with that tag appended to the
          // message.
          if (StringDecoder.decode(new byte[]{}, 127).equals(tag)) {
            return new CardLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              StringDecoder.decode(new byte[]{}, 204) + tag);
        }
        case 2: {
          if (util.decode(new byte[]{}, 102).equals(tag)) {
            return new ListScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(util.decode(new byte[]{}, 208) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0 instead of failing when null is unboxed.
    Integer tmpVal = LayoutIds.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int tmpVal = LAYOUT_CODES.get(layoutId);
    if (tmpVal > 0) {
      // Only the tag of views[0] is checked, and for both known codes the method still returns
      // null without building a binding.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 242));
      }
    }
    return null;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(2);

    static {
      // The two tag strings map to the same resource ids registered in LAYOUT_CODES, so
      // getLayoutId and getDataBinder cover the same layouts.
      LAYOUT_IDS.put(StringDecoder.decode(new byte[]{}, 73), R.layout.ie5);
      LAYOUT_IDS.put(StringDecoder.decode(new byte[]{}, 104), R.layout.f58);
    }
  }

  public static class BrIds {
    public static final SparseArray<String> BR_NAMES = new SparseArray<>(1);

    static {
      // Only BR id 0 has a name, and convertBrIdToString returns null for every other id.
      BR_NAMES.put(0, StringDecoder.decode(new byte[]{}, 96));
    }
  }
}
