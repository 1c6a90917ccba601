/*
 * Maps two data-binding layouts, R.layout.fy2 and R.layout.u88, to their binding classes,
 * LayoutBindingImpl and ItemBindingImpl. The layout IDs go through the layoutIds table to a local
 * constant, and the view's tag is then checked against an expected decoded string before the
 * binding is built. BrIdLookup and LayoutIdLookup are static tables behind the reverse lookups for
 * br IDs and layout names, and two other mappers are reported as dependencies.
 */
package app.binding.mapper2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import app.binding.mapper2.impl.ItemBindingImpl;
import app.binding.mapper2.impl.LayoutBindingImpl;
import app.text.StringDecoder;
import util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper that maps this module's data-binding layouts to their ViewDataBinding classes.<br>
 * <br>
 * 把本模組中帶 data 的 layout 對應到對應的 ViewDataBinding 類別的 DataBinderMapper。
 */
public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Local IDs start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int FIRST_LAYOUT_ID = 1;

  private static final int SECOND_LAYOUT_ID = 2;

  /**
   * Resource layout ID to local ID, filled once in the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.fy2, FIRST_LAYOUT_ID);
    layoutIds.put(R.layout.u88, SECOND_LAYOUT_ID);
  }

  /**
   * Collect dependent DataBinderMapper instances.
   *
   * <p>收集依賴的 DataBinderMapper 實例。</p>
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new app.databinding.mapper.LayoutBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an ID outside 0 to 4.
    return BrIdLookup.brIdNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, passing R.layout.u88 yields 2, while any layout not in the table yields 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to a layout variant, so this fails at once instead of
      // returning null.
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 125));
      }
      switch (localizedLayoutId) {
        case FIRST_LAYOUT_ID: {
          // The tag must equal the decoded string exactly, and any other tag throws with the tag
          // appended to the message.
          if (StringUtil.decode(new byte[]{}, 126).equals(tag)) {
            return new LayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtil.decode(new byte[]{}, 174) + tag);
        }
        case  SECOND_LAYOUT_ID: {
          if (StringUtil.decode(new byte[]{}, 162).equals(tag)) {
            return new ItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtil.decode(new byte[]{}, 190) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the result both for a null tag and for a name not in LayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Views are read from index 0, so a null or empty array returns null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked; after a non-null tag, this method still returns
      // null.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringUtil.decode(new byte[]{}, 154));
      }
    }
    return null;
  }

  /**
   * br ID 到名稱字串的對應表。<p>
   * br ID to name string lookup map.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(5);
    
    static {
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 194));
      brIdNames.put(1, StringUtil.decode(new byte[]{}, 67));
      brIdNames.put(2, StringUtil.decode(new byte[]{}, 84));
      brIdNames.put(3, StringUtil.decode(new byte[]{}, 109));
      brIdNames.put(4, StringDecoder.decode(new byte[]{}, 220));
    }

    private BrIdLookup() {}
  }

  /**
   * Layout 名稱字串到 layout ID 的對應表。<p>
   * Layout name string to layout ID lookup map.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(2);

    static {
      layoutIdsByName.put(StringUtil.decode(new byte[]{}, 251), R.layout.fy2);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 128), R.layout.u88);
    }

    private LayoutIdLookup() {}
  }
}
