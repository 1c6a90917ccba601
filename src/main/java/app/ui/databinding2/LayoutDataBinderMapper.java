/*
 * Maps layout resource ids to generated data binding classes, and maps layout tag strings back to
 * those ids. LAYOUT_ID_MAP turns a resource id into a local index from 1 to 9, and getDataBinder
 * switches on that index. For each layout, getDataBinder checks the root view's tag against an
 * expected string before it builds the binding. getLayoutId does the reverse lookup through
 * InnerLayoutIdLookup, and convertBrIdToString reads BrIdNameMap. collectDependencies returns
 * further mappers that are asked about layouts this one does not know.
 */
package app.ui.databinding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.common.util.text.codec.StringDecoder;
import com.dkj.wfmrmfl.R;
import util.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Local indices must stay positive, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats 0 as "not handled here".
   */
  private static final int LAYOUT_3 = 3;
  private static final int LAYOUT_6 = 6;
  private static final int LAYOUT_1 = 1;
  private static final int LAYOUT_5 = 5;
  private static final int LAYOUT_7 = 7;
  private static final int LAYOUT_4 = 4;
  private static final int LAYOUT_8 = 8;
  private static final int LAYOUT_9 = 9;
  private static final int LAYOUT_2 = 2;
  
  /**
   * Keys are layout resource ids and values are the local indices 1 to 9; the capacity of 9
   * matches the nine puts below.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(9);
  static {
    LAYOUT_ID_MAP.put(R.layout.cud, LAYOUT_1);
    LAYOUT_ID_MAP.put(R.layout.wau, LAYOUT_2);
    LAYOUT_ID_MAP.put(R.layout.l1f, LAYOUT_3);
    LAYOUT_ID_MAP.put(R.layout.ke4, LAYOUT_4);
    LAYOUT_ID_MAP.put(R.layout.rwb, LAYOUT_5);
    LAYOUT_ID_MAP.put(R.layout.q7j, LAYOUT_6);
    LAYOUT_ID_MAP.put(R.layout.tj9, LAYOUT_7);
    LAYOUT_ID_MAP.put(R.layout.mv0, LAYOUT_8);
    LAYOUT_ID_MAP.put(R.layout.yje, LAYOUT_9);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 15 matches the fifteen mappers added below, so the list does not
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new DataBinderMapperImpl());
    result.add(new binding.second.SecondBinderMapper());
    result.add(new app.databinding.layouts.LayoutBinderMapper());
    result.add(new app.databinding.mapper3.BindingMapper());
    result.add(new app.window.FirstBinderMapper());
    result.add(new binding.root.mapper.CoreDataBinderMapper());
    result.add(new binding.layout.mapper.LayoutDataBinderMapper());
    result.add(new app.databinding.main.AppDataBinderMapper());
    result.add(new app.module.binding.ModuleBinderMapper());
    result.add(new app.events.EventsBinderMapper());
    result.add(new app.autosize.adapt.AppDataBinderMapper());
    result.add(new app.databinding6.AppDataBinderMapper());
    result.add(new app.databinding8.AppDataBinderMapper());
    result.add(new app.binding.mapper2.LayoutBinderMapper());
    result.add(new app.feature.binding.FeatureBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unregistered id; only id 0 is registered, so every other
    // id yields null.
    String localizedName = BrIdNameMap.ID_TO_BR_NAME.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // 0 means the layout is not handled by this mapper
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    // An unknown layout skips the whole block and reaches return null, which leaves the layout to
    // the dependency mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag is rejected with a RuntimeException rather than given a null
      // binding.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 18));
      }
      // Each case compares the tag to that layout's expected string and, on a match, builds its
      // binding class. On a mismatch it throws IllegalArgumentException with the tag appended to
      // the message.
      switch(localizedLayoutId) {
        case LAYOUT_1: {
          if(StringCipher.decode(new byte[]{}, 177).equals(tag)) {
            return new app.ui.binding3.PagePlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 30) + tag);
        }
        case LAYOUT_2: {
          if(StringDecoder.decode(new byte[]{}, 255).equals(tag)) {
            return new app.ui.binding3.PagTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringCipher.decode(new byte[]{}, 228) + tag);
        }
        case LAYOUT_3: {
          if(StringCipher.decode(new byte[]{}, 245).equals(tag)) {
            return new app.ui.binding3.IncludedPagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringCipher.decode(new byte[]{}, 53) + tag);
        }
        case LAYOUT_4: {
          if(StringCipher.decode(new byte[]{}, 248).equals(tag)) {
            return new app.ui.binding3.MainPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringCipher.decode(new byte[]{}, 215) + tag);
        }
        case LAYOUT_5: {
          if(StringCipher.decode(new byte[]{}, 210).equals(tag)) {
            return new app.ui.binding3.ContentLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 180) + tag);
        }
        case LAYOUT_6: {
          if(StringDecoder.decode(new byte[]{}, 49).equals(tag)) {
            return new app.ui.binding3.RecyclerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 41) + tag);
        }
        case LAYOUT_7: {
          if(StringDecoder.decode(new byte[]{}, 103).equals(tag)) {
            return new app.ui.binding3.ImageTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringCipher.decode(new byte[]{}, 72) + tag);
        }
        case LAYOUT_8: {
          if(StringDecoder.decode(new byte[]{}, 180).equals(tag)) {
            return new app.ui.binding3.ItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 225) + tag);
        }
        case LAYOUT_9: {
          if(StringDecoder.decode(new byte[]{}, 14).equals(tag)) {
            return new app.ui.binding3.PagGridBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringCipher.decode(new byte[]{}, 62) + tag);
        }
      }
    }
    // Reached only when layoutId is not in LAYOUT_ID_MAP, because every case above either returns
    // or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag missing from sKeys.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key returns 0 instead of unboxing null, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before any lookup, so view[0] below is never read out of
    // range.
    if(view == null || view.length == 0) return null;
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringCipher.decode(new byte[]{}, 62));
      }
    }
    return null;
  }

  public static class BrIdNameMap {
    /**
     * Maps binding variable ids to names. It holds a single entry, for id 0, and
     * convertBrIdToString reads it.
     */
    public static final SparseArray<String> ID_TO_BR_NAME = new SparseArray<String>(1);
    static {
      ID_TO_BR_NAME.put(0, StringCipher.decode(new byte[]{}, 188));
    }

    private BrIdNameMap() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * This is the reverse of LAYOUT_ID_MAP: keys are layout tag strings and values are the same
     * nine layout resource ids; getLayoutId reads it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, 66), R.layout.cud);
      sKeys.put(StringCipher.decode(new byte[]{}, 85), R.layout.wau);
      sKeys.put(StringDecoder.decode(new byte[]{}, 169), R.layout.l1f);
      sKeys.put(StringCipher.decode(new byte[]{}, 49), R.layout.ke4);
      sKeys.put(StringDecoder.decode(new byte[]{}, 207), R.layout.rwb);
      sKeys.put(StringCipher.decode(new byte[]{}, 70), R.layout.q7j);
      sKeys.put(StringCipher.decode(new byte[]{}, 139), R.layout.tj9);
      sKeys.put(StringCipher.decode(new byte[]{}, 114), R.layout.mv0);
      sKeys.put(StringDecoder.decode(new byte[]{}, 137), R.layout.yje);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
