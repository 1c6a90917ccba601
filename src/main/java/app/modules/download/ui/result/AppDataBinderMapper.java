/*
 * Resolves data-binding objects for three layout resources. A static SparseIntArray maps each
 * layout id to a small type code, and getDataBinder checks the root view's tag against an expected
 * decoded name before building the matching binding class. collectDependencies lists the other
 * mappers that data binding also registers, while getLayoutId and convertBrIdToString read the
 * static tables in the nested LayoutIdMap and BrIdTable classes. Layout ids that are not in the
 * table make getDataBinder return null instead of a binding.
 */
package app.modules.download.ui.result;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;

import com.common.strings.StringUtil;
import app.util.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_TYPE_HOST = 3;

  private static final int LAYOUT_TYPE_ITEM = 1;

  private static final int LAYOUT_TYPE_ROW = 2;

  /**
   * SparseIntArray.get returns 0 for an absent key, so every type code is positive and callers
   * test for a value above 0 to mean "known layout".
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

  static {
    // Each of the three layouts gets a distinct code that the switch in getDataBinder dispatches
    // on.
    LAYOUT_IDS.put(com.dkj.wfmrmfl.R.layout.j6l, LAYOUT_TYPE_ITEM);
    LAYOUT_IDS.put(com.dkj.wfmrmfl.R.layout.jq9, LAYOUT_TYPE_ROW);
    LAYOUT_IDS.put(com.dkj.wfmrmfl.R.layout.p7b, LAYOUT_TYPE_HOST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the twelve mappers added below, which are returned in the order
    // they are listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new binding.second.SecondBinderMapper());
    result.add(new app.library.layouts.LayoutBinderMapper());
    result.add(new app.window.FirstBinderMapper());
    result.add(new app.widget.binding.AppDataBinderMapper());
    result.add(new app.modules.common.events.ActivityState());
    result.add(new app.modules.autosize.AppDataBinderMapper());
    result.add(new app.modules.extra.AppDataBinderMapper());
    result.add(new app.modules.tools.binding.AppDataBinderMapper());
    result.add(new app.modules.pages.mapper.LayoutBinderMapper());
    result.add(new app.feature.binding.FeatureBinderMapper());
    result.add(new app.databinding.mapper.main.MainDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id missing from the table, so only id 0 yields a name.
    String tmpBrId = BrIdTable.BR_NAMES.get(localId);
    return tmpBrId;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id not in LAYOUT_IDS reads as 0, skips the whole block and the method
    // returns null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is required, because it is the only way to confirm which layout variant the view was
      // inflated from, so a missing tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringUtil.decodeString(new byte[]{}, 45));
      }
      // The root view's tag must name the expected layout before the binding is created.
      switch(localizedLayoutId) {
        case  LAYOUT_TYPE_ITEM: {
          if(StringUtil.decodeString(new byte[]{}, 198).equals(tag)) {
            return new app.ui.binding2.SettingsItemBinding(component, view);
          }
          // The message appends the actual tag, so the mismatched variant shows up in the
          // exception.
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 56) + tag);
        }
        case  LAYOUT_TYPE_ROW: {
          if(StringUtil.decodeString(new byte[]{}, 241).equals(tag)) {
            return new app.ui.binding2.DetailPageBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 84) + tag);
        }
        case  LAYOUT_TYPE_HOST: {
          if(StringDecoder.decodeString(new byte[]{}, 14).equals(tag)) {
            return new app.ui.binding2.CardBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 153) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unregistered name both give 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.NAME_TO_LAYOUT.get(tag);
    // Testing for null before unboxing avoids a NullPointerException for names not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // This array form never builds a binding. It returns null for null or empty input and for
    // every layout, after first requiring that the first view of a known layout carries a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    if(LAYOUT_IDS.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 1));
      }
    }
    return null;
  }

  /**
   * Holds the single name for binding id 0, which convertBrIdToString reads.
   */
  public static class BrIdTable {
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(1);

    static {
      BR_NAMES.put(0, StringUtil.decodeString(new byte[]{}, 201));
    }

    private BrIdTable() {}
  }

  /**
   * Reverse table from tag name to layout id, sized for its three entries and read by getLayoutId.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> NAME_TO_LAYOUT = new HashMap<String, Integer>(3);

    static {
      NAME_TO_LAYOUT.put(StringDecoder.decodeString(new byte[]{}, 43), com.dkj.wfmrmfl.R.layout.j6l);
      NAME_TO_LAYOUT.put(StringDecoder.decodeString(new byte[]{}, 136), com.dkj.wfmrmfl.R.layout.jq9);
      NAME_TO_LAYOUT.put(StringUtil.decodeString(new byte[]{}, 19), com.dkj.wfmrmfl.R.layout.p7b);
    }

    private LayoutIdMap() {}
  }
}
