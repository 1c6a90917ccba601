/*
 * Connects layout resources to their generated binding classes for the data binding framework. A
 * static SparseIntArray turns each of five layout resources into a local code from 1 to 5.
 * getDataBinder uses that code to pick a binding class once the root view's tag matches.
 * LayoutIdMap gives the reverse lookup from a tag string to its layout resource.
 * collectDependencies supplies the mapper the framework can fall back to, and BrIdMap turns BR ids
 * into names.
 */
package app.autosize.adapt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import com.text.codec.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.layout.FifthLayoutBinding;
import app.ui.binding.layout.ProgressLayoutBinding;
import app.ui.binding.layout.SecondLayoutBinding;
import app.ui.binding.layout.ThirdLayoutBinding;
import app.ui.binding.layout.TibLayoutBinding;
import app.common.util.text.codec.StringDecoder;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ID_3 = 3;

  private static final int LAYOUT_ID_1 = 1;

  private static final int LAYOUT_ID_5 = 5;

  private static final int LAYOUT_ID_4 = 4;

  private static final int LAYOUT_ID_2 = 2;

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, so 0 means "not one of these
   * layouts"; this is why the local codes start at 1.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(5);

  static {
    layoutCodes.put(R.layout.t9m, LAYOUT_ID_1);
    layoutCodes.put(R.layout.v2o, LAYOUT_ID_2);
    layoutCodes.put(R.layout.t6g, LAYOUT_ID_3);
    layoutCodes.put(R.layout.gsf, LAYOUT_ID_4);
    layoutCodes.put(R.layout.dxy, LAYOUT_ID_5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(1);
    // Returns the base adapters mapper alongside this one, so the framework can look up layouts
    // that this mapper does not register.
    arrayList.add(new DataBinderMapperImpl());
    return arrayList;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BrIdMap holds only id 0, so SparseArray.get returns null for every other id.
    return BrIdMap.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unregistered layoutId gives 0, which skips the block and returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws before the switch, so an untagged view fails here instead of getting
      // a null binding.
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[] {  }, 201));
      }
      switch(localizedLayoutId) {
        case LAYOUT_ID_1: {
          // Each case accepts only the one decoded tag string expected for its layout; any other
          // tag throws, with the actual tag appended to the message.
          if(StringDecoder.decode(new byte[] {  }, 199).equals(tag)) {
            return new ProgressLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[] {  }, 201) + tag);
        }
        case LAYOUT_ID_2: {
          if(StringDecoder.decode(new byte[] {  }, 78).equals(tag)) {
            return new SecondLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {  }, 254) + tag);
        }
        case LAYOUT_ID_3: {
          if(TextDecoder.decode(new byte[] {  }, 246).equals(tag)) {
            return new ThirdLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[] {  }, 147) + tag);
        }
        case LAYOUT_ID_4: {
          if(StringDecoder.decode(new byte[] {  }, 174).equals(tag)) {
            return new TibLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[] {  }, 208) + tag);
        }
        case LAYOUT_ID_5: {
          if(TextDecoder.decode(new byte[] {  }, 94).equals(tag)) {
            return new FifthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {  }, 44) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
    // Unknown tags give 0, the same as a null tag, and the Integer is unboxed only when it is
    // present.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a registered layout, this variant checks only the first view's tag. It then either
    // throws on a missing tag or returns null; it never builds a binding.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[] {  }, 145));
      }
    }
    return null;
  }

  public static class BrIdMap {
    public static final SparseArray<String> brNames = new SparseArray<>(1);

    static { brNames.put(0, StringDecoder.decode(new byte[] {  }, 192)); }

    private BrIdMap() {}
  }

  public static class LayoutIdMap {
    /**
     * Keys are decoded tag strings. Values are the same five layout resources registered in
     * layoutCodes, so getLayoutId and getDataBinder cover the same layouts.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(5);

    static {
      layoutIdsByName.put(TextDecoder.decode(new byte[] {  }, 25), R.layout.t9m);
      layoutIdsByName.put(StringDecoder.decode(new byte[] {  }, 29), R.layout.v2o);
      layoutIdsByName.put(TextDecoder.decode(new byte[] {  }, 113), R.layout.t6g);
      layoutIdsByName.put(StringDecoder.decode(new byte[] {  }, 104), R.layout.gsf);
      layoutIdsByName.put(TextDecoder.decode(new byte[] {  }, 79), R.layout.dxy);
    }

    private LayoutIdMap() {}
  }
}
