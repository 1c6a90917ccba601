/*
 * Resolves data binding objects for two layouts of this module. A layout resource id is mapped to
 * a local constant, the root view's tag is checked against the text expected for that layout, and
 * a KmcBinding or SmvBinding is built over the view. Reverse lookups turn a tag string back into a
 * layout id and a binding id into its name, each backed by a static table filled once at class
 * load. A layout id missing from the table yields null, so the mappers returned by
 * collectDependencies can handle it instead.
 */
package app.databinding6;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;
import util.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding6.binding.KmcBinding;
import app.databinding6.binding.SmvBinding;
import app.common.text.codec.impl.StringDecoder;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_KMC = 1;

  private static final int LAYOUT_SMV = 2;

  /**
   * Keyed by layout resource id. SparseIntArray.get returns 0 for an absent key, which is why the
   * local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kmc, LAYOUT_KMC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smv, LAYOUT_SMV);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.kmc maps to 1 and reaches the KmcBinding branch, while an id from
    // another module maps to 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 157));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_KMC: {
          // The tag must match exactly. A view carrying any other tag is rejected with that tag
          // appended to the exception message instead of being bound.
          if (TextDecoder.decode(new byte[]{}, 25).equals(tag)) {
            return new KmcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 184) + tag);
        }
        case  LAYOUT_SMV: {
          if (StringDecoder.decode(new byte[]{}, 78).equals(tag)) {
            return new SmvBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 188) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before any lookup. Otherwise only the first view's tag is
    // checked, and only for null, and the method returns null whatever the tag holds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 201));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown or null tag gives 0 rather than null, so the unboxing on the next line cannot
    // fail.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the single entry stored at 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call holding the base adapters mapper and the app.module mapper,
    // so bindings from those libraries resolve through them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.module.binding.AppDataBinderMapper());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringDecoder.decode(new byte[]{}, 134));
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, 206), R.layout.kmc);
      sKeys.put(StringDecoder.decode(new byte[]{}, 20), R.layout.smv);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
