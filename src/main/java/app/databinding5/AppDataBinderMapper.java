/*
 * Tells the data binding runtime which binding class to build for two layouts, R.layout.q4h and
 * R.layout.uv9, and returns seventeen other mappers to consult for the rest. A layout id is first
 * turned into a small index through layoutCodes. getDataBinder then checks the root view's tag
 * against an expected decoded string before constructing the binding. getLayoutId and
 * convertBrIdToString answer reverse lookups from the nested tables.
 */
package app.databinding5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import com.kit.text.TextDecoder;
import util.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.events.ViewBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int layoutIdShape = 1;

  private static final int layoutIdImageLinear = 2;

  /**
   * Index 0 stays unused because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as an unknown layout.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);
  static {
    layoutCodes.put(R.layout.q4h, layoutIdShape);
    layoutCodes.put(R.layout.uv9, layoutIdImageLinear);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the 17 mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new DataBinderMapperImpl());
    result.add(new binding.second.SecondBinderMapper());
    result.add(new app.databinding.layouts.LayoutBinderMapper());
    result.add(new app.databinding.mapper3.BindingMapper());
    result.add(new app.window.FirstBinderMapper());
    result.add(new binding.root.mapper.CoreDataBinderMapper());
    result.add(new binding.layout.mapper.LayoutDataBinderMapper());
    result.add(new app.databinding.main.AppDataBinderMapper());
    result.add(new app.module.binding.AppDataBinderMapper());
    result.add(new ViewBinderMapper());
    result.add(new app.autosize.adapt.AppDataBinderMapper());
    result.add(new app.databinding6.AppDataBinderMapper());
    result.add(new app.databinding8.AppDataBinderMapper());
    result.add(new app.binding.mapper2.LayoutBinderMapper());
    result.add(new app.feature.binding.FeatureBinderMapper());
    result.add(new app.ui.databinding2.LayoutDataBinderMapper());
    result.add(new app.databinding.mapper.main.MainDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(final int localId) {
    // SparseArray.get yields null for any id other than 0, the only one registered.
    return BrIdNames.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view,
      final int localizedLayoutId) {
    // Example: R.layout.uv9 gives 2 and reaches the ImageLinearLayoutBindingImpl case, while a
    // layout id from elsewhere gives 0 and falls through to return null.
    int localizedLayoutIndex = layoutCodes.get(localizedLayoutId);
    if (localizedLayoutIndex > 0) {
      final Object tag = view.getTag();
      // A binding is only created for a view that still carries its layout tag; a null tag throws.
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 35));
      }
      switch (localizedLayoutIndex) {
        case  layoutIdShape: {
          // Calling equals on the decoded string rather than on tag makes a non-String tag fail
          // the check, and the message then reports that tag.
          if (!StringDecoder.decodeString(new byte[]{}, 235).equals(tag)) {
              throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 203) + tag);
          }
          // Index 1, from R.layout.q4h, is built as DetailBinding.
          return new app.databinding.layout2.DetailBinding(bindingComponent, view);
        }
        case  layoutIdImageLinear: {
          if (!TextDecoder.decode(new byte[]{}, 243).equals(tag)) {
              throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 66) + tag);
          }
          return new app.databinding.layout2.ImageLinearLayoutBindingImpl(bindingComponent, view);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from sKeys both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent,
      final View[] views, final int localizedLayoutId) {
    // Null or empty input returns null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutIndex = layoutCodes.get(localizedLayoutId);
    if (localizedLayoutIndex > 0) {
      // Only the first view's tag is checked; for a known layout a null tag throws, and every
      // other path returns null.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 121));
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(StringDecoder.decodeString(new byte[]{}, 124), R.layout.q4h);
      sKeys.put(TextDecoder.decode(new byte[]{}, 206), R.layout.uv9);
    }

    /**
     * Private constructors here and in BrIdNames make both classes static holders that cannot be
     * instantiated.
     */
    private InnerLayoutIdLookup() {}
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      brIdNames.put(0, TextDecoder.decode(new byte[]{}, 9));
    }

    private BrIdNames() {}
  }
}
