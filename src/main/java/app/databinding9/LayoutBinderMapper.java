/*
 * Resolves Android data binding objects for this module's layouts in two steps: a layout resource
 * id maps to a small integer code, and the code picks a binder class. The framework calls
 * getLayoutId to turn a tag string into a layout id through LayoutIdMap. It calls getDataBinder to
 * turn that layout id and an inflated view into a binder, after checking the view's tag.
 * collectDependencies supplies further mappers, and convertBrIdToString resolves binding variable
 * ids through BrIdMap; every table is static, filled once in a static initializer and shared by
 * all instances.
 */
package app.databinding9;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;
import com.common.codec.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.main.databinding.binding.LayoutBinder9;
import app.databinding9.LayoutBinder2;
import app.main.databinding.binding.LayoutBinder12;
import app.databinding9.LayoutBinder3;
import app.databinding9.LayoutBinder1;
import app.databinding9.LayoutBinder4;
import app.main.databinding.binding.LayoutBinder7;
import app.main.databinding.binding.LayoutBinder10;
import app.main.databinding.binding.LayoutBinder6;
import app.main.databinding.binding.LayoutBinder8;
import app.main.databinding.binding.LayoutBinder5;
import app.main.databinding.binding.LayoutBinder11;
import app.util.text.codec.strings.StringDecoder;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so a code of 0 means
   * the layout id is not one of this mapper's twelve layouts.
   */
  private static final int CODE_1 = 1;
  private static final int CODE_2 = 2;
  private static final int CODE_3 = 3;
  private static final int CODE_4 = 4;
  private static final int CODE_5 = 5;
  private static final int CODE_6 = 6;
  private static final int CODE_7 = 7;
  private static final int CODE_8 = 8;
  private static final int CODE_9 = 9;
  private static final int CODE_10 = 10;
  private static final int CODE_11 = 11;
  private static final int CODE_12 = 12;

  // Maps layout resource ids to the binder codes used in getDataBinder.
  private static final SparseIntArray layoutCodes = new SparseIntArray(12);
  static {
    // Each layout gets a distinct code; adding a layout needs an entry here, a matching case in
    // getDataBinder and a name entry in LayoutIdMap, or lookups for it fall through to null.
    layoutCodes.put(R.layout.h4f, CODE_1);
    layoutCodes.put(R.layout.q, CODE_2);
    layoutCodes.put(R.layout.omc, CODE_3);
    layoutCodes.put(R.layout.pmu, CODE_4);
    layoutCodes.put(R.layout.jx0, CODE_5);
    layoutCodes.put(R.layout.bpl, CODE_6);
    layoutCodes.put(R.layout.n28, CODE_7);
    layoutCodes.put(R.layout.f39, CODE_8);
    layoutCodes.put(R.layout.pwu, CODE_9);
    layoutCodes.put(R.layout.v7q, CODE_10);
    layoutCodes.put(R.layout.d0g, CODE_11);
    layoutCodes.put(R.layout.jd8, CODE_12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on every call, and its capacity of 6 matches the six mappers added;
    // they appear in the order they are added.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(6);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new app.lib.common.binding.core.CoreBinderMapper());
    dependencies.add(new app.lib.common.binding.view.ViewBinderMapper());
    dependencies.add(new app.lib.common.binding.extra.ExtraBinderMapper());
    dependencies.add(new app.main.adapt.AppDataBinderMapper());
    dependencies.add(new app.deeplink.SdkDataBinderMapper());
    return dependencies;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id other than 0 or 1 gives null.
    String id = BrIdMap.namesById.get(localId);
    return id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.q looks up code 2, and the view's tag is then checked before a
    // LayoutBinder2 is built; an unknown layout id gets 0 and skips straight to the final return.
    int code = layoutCodes.get(layoutId);
    if(code > 0) {
      final Object tag = view.getTag();
      // A known layout inflated without a tag cannot be matched to a binder, so it fails here
      // rather than in the switch.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 0));
      }
      switch(code) {
        case  CODE_1: {
          // equals is called on the decoded string rather than on the tag, so a tag of another
          // type just fails the match instead of throwing from equals.
          if (StringDecoder.decode(new byte[]{}, 22).equals(tag)) {
            return new LayoutBinder1(bindingComponent, view);
          }
          // On a tag mismatch the exception message ends with the actual tag, which helps trace
          // which inflated view was wrong.
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 87) + tag);
        }
        case  CODE_2: {
          if (TextDecoder.decode(new byte[]{}, 55).equals(tag)) {
            return new LayoutBinder2(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 85) + tag);
        }
        case  CODE_3: {
          if (TextDecoder.decode(new byte[]{}, 159).equals(tag)) {
            return new LayoutBinder3(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 225) + tag);
        }
        case  CODE_4: {
          if (TextDecoder.decode(new byte[]{}, 239).equals(tag)) {
            return new LayoutBinder4(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 218) + tag);
        }
        case  CODE_5: {
          if (TextDecoder.decode(new byte[]{}, 143).equals(tag)) {
            return new LayoutBinder5(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 129) + tag);
        }
        case  CODE_6: {
          if (StringDecoder.decode(new byte[]{}, 173).equals(tag)) {
            return new LayoutBinder6(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 10) + tag);
        }
        case  CODE_7: {
          if (StringDecoder.decode(new byte[]{}, 69).equals(tag)) {
            return new LayoutBinder7(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 20) + tag);
        }
        case  CODE_8: {
          if (StringDecoder.decode(new byte[]{}, 244).equals(tag)) {
            return new LayoutBinder8(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 50) + tag);
        }
        case  CODE_9: {
          if (StringDecoder.decode(new byte[]{}, 154).equals(tag)) {
            return new LayoutBinder9(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 109) + tag);
        }
        case  CODE_10: {
          if (TextDecoder.decode(new byte[]{}, 231).equals(tag)) {
            return new LayoutBinder10(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 201) + tag);
        }
        case  CODE_11: {
          if (TextDecoder.decode(new byte[]{}, 228).equals(tag)) {
            return new LayoutBinder11(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 49) + tag);
        }
        case  CODE_12: {
          if (StringDecoder.decode(new byte[]{}, 108).equals(tag)) {
            return new LayoutBinder12(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 165) + tag);
        }
      }
    }
    // Reached only when layoutCodes has no code for the id, because every case in the switch
    // either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, and a tag absent from the map also gives
    // 0, so callers see the same result for both.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps view[0] from being
    // read on an empty array.
    if(view == null || view.length == 0) {
      return null;
    }
    int code = layoutCodes.get(layoutId);
    if(code > 0) {
      // Only the first view's tag is checked; when it is present, this overload still returns null
      // for every layout, known or not.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 86));
      }
    }
    return null;
  }

  public static class BrIdMap {
    /**
     * Holds two entries, keyed 0 and 1, and is read only by convertBrIdToString.
     */
    public static final SparseArray<String> namesById = new SparseArray<>(2);
    static {
      namesById.put(0, TextDecoder.decode(new byte[]{}, 254));
      namesById.put(1, TextDecoder.decode(new byte[]{}, 200));
    }
    /**
     * The private constructor keeps the class from being instantiated, so it serves only as a
     * holder for the static map.
     */
    private BrIdMap() {
    }
  }

  public static class LayoutIdMap {
    /**
     * The values stored are layout resource ids, not the small codes, so getLayoutId's result goes
     * back through layoutCodes in getDataBinder. Holds one entry for each of the twelve layouts in
     * layoutCodes; if two decoded keys came out equal, the later put would replace the earlier
     * one.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<>(12);
    static {
      idsByName.put(TextDecoder.decode(new byte[]{}, 129), R.layout.h4f);
      idsByName.put(StringDecoder.decode(new byte[]{}, 28), R.layout.q);
      idsByName.put(StringDecoder.decode(new byte[]{}, 22), R.layout.omc);
      idsByName.put(TextDecoder.decode(new byte[]{}, 63), R.layout.pmu);
      idsByName.put(TextDecoder.decode(new byte[]{}, 2), R.layout.jx0);
      idsByName.put(StringDecoder.decode(new byte[]{}, 85), R.layout.bpl);
      idsByName.put(TextDecoder.decode(new byte[]{}, 51), R.layout.n28);
      idsByName.put(StringDecoder.decode(new byte[]{}, 235), R.layout.f39);
      idsByName.put(StringDecoder.decode(new byte[]{}, 116), R.layout.pwu);
      idsByName.put(TextDecoder.decode(new byte[]{}, 153), R.layout.v7q);
      idsByName.put(StringDecoder.decode(new byte[]{}, 121), R.layout.d0g);
      idsByName.put(TextDecoder.decode(new byte[]{}, 92), R.layout.jd8);
    }
    /**
     * As in BrIdMap, the private constructor leaves the static map as the only way to use this
     * class.
     */
    private LayoutIdMap() {
    }
  }
}
