/*
 * Maps layout resource ids to the binding classes built for them. layoutCodes turns a resource id
 * into a local code, and getDataBinder(View) checks the root view's tag against "layout/<entry
 * name>_0" before constructing the binding for that code; layouts missing from layoutCodes get
 * null. getLayoutId turns a tag back into a resource id, first through LayoutIdMap and then by
 * parsing the tag and looking the name up reflectively in R.layout. collectDependencies returns
 * the base-adapters mapper and a second mapper, and convertBrIdToString reads BrIdNames.
 */
package app.view.binding.screen.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import com.util.text.TextCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.text.codec.impl.StringDecoder;
import app.view.binding.main.MainBindingImpl;

public class AppDataBinderMapper extends DataBinderMapper {
  
  /**
   * Local codes only need to be positive and distinct; nothing here depends on the gaps between
   * them. 0 is excluded because SparseIntArray.get returns 0 for an absent key.
   */
  private static final int LAYOUT_MAIN = 1;

  private static final int LAYOUT_ITEM_TEXT = 2;

  private static final int LAYOUT_RECYCLER_SCREEN = 3;

  private static final int LAYOUT_PAG = 4;

  private static final int LAYOUT_FRAME_PROGRESS = 5;

  private static final int LAYOUT_IMAGE_TEXT = 6;

  private static final int LAYOUT_IMAGE_LINEAR = 7;

  private static final int LAYOUT_BA2 = 8;

  private static final int LAYOUT_PXL = 9;

  private static final int LAYOUT_HUQ = 10;

  private static final int LAYOUT_VXG = 11;

  private static final int LAYOUT_FEATURE = 12;

  private static final int LAYOUT_DETAIL = 13;

  private static final int LAYOUT_BANNER = 14;

  private static final int LAYOUT_PROMO = 15;

  private static final int LAYOUT_SUMMARY = 16;

  private static final int LAYOUT_STATUS = 17;

  private static final int LAYOUT_ITEM_LIST = 18;

  private static final int LAYOUT_HOME_ITEM = 19;

  private static final int LAYOUT_DURATION = 20;

  private static final int LAYOUT_ACTIVITY_CONTAINER = 21;

  private static final int LAYOUT_MAIN_TAB = 22;

  private static final int LAYOUT_FRAGMENT_CONTAINER = 23;

  private static final int LAYOUT_GRID_ITEM = 24;

  private static final int LAYOUT_SHAPE = 25;

  private static final int LAYOUT_CONTENT = 26;

  private static final int LAYOUT_DETAIL_TEXT = 27;

  private static final int LAYOUT_PERMISSIONS_HOST = 28;

  private static final int LAYOUT_USAGE_STATUS = 29;

  private static final int LAYOUT_USAGE_LIST = 30;

  private static final int LAYOUT_APP_TRAFFIC = 31;

  private static final int LAYOUT_BOOST_RESULT = 32;

  private static final int LAYOUT_ITEM_DETAIL = 40;

  private static final int LAYOUT_CONTAINER_SCREEN = 41;

  private static final int LAYOUT_LOCATION_STEP = 42;

  private static final int LAYOUT_CLEAN_RESULT = 43;

  private static final int LAYOUT_WEB_PAGE = 44;

  private static final int LAYOUT_WEB_CONTAINER = 45;

  private static final int LAYOUT_WEB_TOOLBAR = 46;

  private static final int LAYOUT_INFO_DIALOG = 47;

  private static final int LAYOUT_TEXT_ONLY = 90;

  private static final int LAYOUT_WIFI_BANNER = 91;

  private static final int LAYOUT_PAG_PLAYER = 92;

  private static final int LAYOUT_WIFI_STATUS = 93;

  private static final int LAYOUT_STATUS_ROW = 94;
  private static final int LAYOUT_DIAG_LIST_ITEM = 95;

  private static final int LAYOUT_DIAG_REPORT = 96;

  private static final int LAYOUT_DIAG_TOGGLE = 97;

  private static final int LAYOUT_DIAG_INFO = 98;

  private static final int LAYOUT_TOOLBAR_HOST = 5001;
  private static final int LAYOUT_DIAG_SETTINGS_LIST = 7001;
  
  private static final SparseIntArray layoutCodes;
  
  static {
    final int tmpCode = LAYOUT_MAIN;
    // The constructor argument is only an initial capacity of 1; the array grows to hold the 51
    // entries put below.
    layoutCodes = new SparseIntArray(tmpCode);
    // Each resource id is put once; a repeated key would silently replace the earlier code.
    layoutCodes.put(R.layout.d3b, LAYOUT_MAIN);
    layoutCodes.put(R.layout.m1q, LAYOUT_ITEM_TEXT);
    layoutCodes.put(R.layout.ouj, LAYOUT_RECYCLER_SCREEN);
    layoutCodes.put(R.layout.d9z, LAYOUT_PAG);
    layoutCodes.put(R.layout.z36, LAYOUT_FRAME_PROGRESS);
    layoutCodes.put(R.layout.aep, LAYOUT_IMAGE_TEXT);
    layoutCodes.put(R.layout.uv9, LAYOUT_IMAGE_LINEAR);
    layoutCodes.put(R.layout.ba2, LAYOUT_BA2);
    layoutCodes.put(R.layout.pxl, LAYOUT_PXL);
    layoutCodes.put(R.layout.huq, LAYOUT_HUQ);
    layoutCodes.put(R.layout.vxg, LAYOUT_VXG);
    layoutCodes.put(R.layout.wzs, LAYOUT_FEATURE);
    layoutCodes.put(R.layout.aez, LAYOUT_DETAIL);
    layoutCodes.put(R.layout.k41, LAYOUT_BANNER);
    layoutCodes.put(R.layout.rql, LAYOUT_PROMO);
    layoutCodes.put(R.layout.ko0, LAYOUT_SUMMARY);
    layoutCodes.put(R.layout.zsi, LAYOUT_STATUS);
    layoutCodes.put(R.layout.rj7, LAYOUT_ITEM_LIST);
    layoutCodes.put(R.layout.y9m, LAYOUT_HOME_ITEM);
    layoutCodes.put(R.layout.text_only, LAYOUT_TEXT_ONLY);
    layoutCodes.put(R.layout.fragment_banner, LAYOUT_WIFI_BANNER);
    layoutCodes.put(R.layout.diagnostics_list_item, LAYOUT_DIAG_LIST_ITEM);
    layoutCodes.put(R.layout.diagnostics_report, LAYOUT_DIAG_REPORT);
    layoutCodes.put(R.layout.diagnostics_toggle, LAYOUT_DIAG_TOGGLE);
    layoutCodes.put(R.layout.diagnostics_info, LAYOUT_DIAG_INFO);
    layoutCodes.put(R.layout.diagnostics_settings_list, LAYOUT_DIAG_SETTINGS_LIST);
    layoutCodes.put(R.layout.frg, LAYOUT_DURATION);
    layoutCodes.put(R.layout.activity_container, LAYOUT_ACTIVITY_CONTAINER);
    layoutCodes.put(R.layout.zwl, LAYOUT_MAIN_TAB);
    layoutCodes.put(R.layout.fragment_container, LAYOUT_FRAGMENT_CONTAINER);
    layoutCodes.put(R.layout.l_x, LAYOUT_GRID_ITEM);
    layoutCodes.put(R.layout.q4h, LAYOUT_SHAPE);
    layoutCodes.put(R.layout.am6, LAYOUT_CONTENT);
    layoutCodes.put(R.layout.ssk, LAYOUT_DETAIL_TEXT);
    layoutCodes.put(R.layout.fragment_permissions_host, LAYOUT_PERMISSIONS_HOST);
    layoutCodes.put(R.layout.fragment_status, LAYOUT_USAGE_STATUS);
    layoutCodes.put(R.layout.fragment_permissions, LAYOUT_USAGE_LIST);
    layoutCodes.put(R.layout.item_app_traffic, LAYOUT_APP_TRAFFIC);
    layoutCodes.put(R.layout.page_layout, LAYOUT_BOOST_RESULT);
    layoutCodes.put(R.layout.a7x, LAYOUT_ITEM_DETAIL);
    layoutCodes.put(R.layout.a00, LAYOUT_CONTAINER_SCREEN);
    layoutCodes.put(R.layout.ylq, LAYOUT_LOCATION_STEP);
    layoutCodes.put(R.layout.fragment_clean_result, LAYOUT_CLEAN_RESULT);
    layoutCodes.put(R.layout.cud, LAYOUT_PAG_PLAYER);
    layoutCodes.put(R.layout.ke4, LAYOUT_WIFI_STATUS);
    layoutCodes.put(R.layout.tj9, LAYOUT_STATUS_ROW);
    layoutCodes.put(R.layout.fragment_web, LAYOUT_WEB_PAGE);
    layoutCodes.put(R.layout.page_container, LAYOUT_WEB_CONTAINER);
    layoutCodes.put(R.layout.page_toolbar, LAYOUT_WEB_TOOLBAR);
    layoutCodes.put(R.layout.dialog_info, LAYOUT_INFO_DIALOG);
    layoutCodes.put(R.layout.svg, LAYOUT_TOOLBAR_HOST);
  }
  
  /**
   * Tag-to-resource-id table consulted first by getLayoutId. As a nested class it is initialised
   * on first use, and only then is its single key for R.layout.d3b decoded by StringDecoder.
   */
  public static class LayoutIdMap{
    public static final HashMap<String, Integer> layoutIds;
    
    static {
      final Integer layoutId = LAYOUT_MAIN;
      // The argument is the initial capacity, which is 1.
      layoutIds = new HashMap<String, Integer>(layoutId);
      layoutIds.put(StringDecoder.decodeString(new byte[]{}, 84), R.layout.d3b);
    }
    
    private LayoutIdMap() {}
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 17 is only an initial capacity; two mappers are added, with the base-adapters mapper first.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new DataBinderMapperImpl());
    result.add(new app.ui.screens.AppDataBinderMapper());
    return result;
  }
  
  @Override
  public String convertBrIdToString(final int localizedId) {
    // SparseArray.get returns null for an id without an entry, and only id 0 has one.
    return BrIdNames.names.get(localizedId);
  }
  
  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view,
      final int layoutId) {
    // A resource id this mapper does not register yields 0, so it skips all checks and falls
    // through to the final null.
    final int localizedLayoutId = layoutCodes.get(layoutId);
    if (localizedLayoutId > 0) {
      // A root must carry its layout tag. A view inflated without data-binding tags throws here,
      // and so does a root already bound, because the binding constructors clear the tag with
      // setTag(null).
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(TextCipher.decode(new byte[]{}, 32));
      }
      // LAYOUT_MAIN gets its own switch, but it behaves like the shared path below: it builds the
      // binding when the tag matches and otherwise throws with the tag appended.
      switch(localizedLayoutId) {
        case  LAYOUT_MAIN: {
                      if (layoutTag(view, layoutId).equals(tag)) {
                    return new MainBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException(TextCipher.decode(new byte[]{}, 53) + tag);
                }
      }
      // For example, a root inflated from R.layout.aez carries "layout/aez_0", layoutTag builds
      // the same string from R.layout.aez, and code 13 goes on to DetailBindingImpl; any other tag
      // throws.
      if (!layoutTag(view, layoutId).equals(tag)) {
        throw new IllegalArgumentException(TextCipher.decode(new byte[]{}, 53) + tag);
      }
      // Each code put in layoutCodes, other than LAYOUT_MAIN handled above, has a case here, so a
      // registered layout with a matching tag always gets a binding.
      switch(localizedLayoutId) {
        case LAYOUT_ITEM_TEXT: return new app.binding.layout.ItemTextBindingImpl(component, view);
        case LAYOUT_RECYCLER_SCREEN: return new app.binding.layout.RecyclerScreenBindingImpl(component, view);
        case LAYOUT_PAG: return new app.binding.main.item.PagLayoutBindingImpl(component, view);
        case LAYOUT_FRAME_PROGRESS: return new app.databinding.layout.FrameProgressBindingImpl(component, view);
        case LAYOUT_IMAGE_TEXT: return new app.databinding.layout.ImageTextBindingImpl(component, view);
        case LAYOUT_IMAGE_LINEAR: return new app.databinding.layout2.ImageLinearLayoutBindingImpl(component, view);
        case LAYOUT_BA2: return new app.databinding.layout3.Ba2BindingImpl(component, view);
        case LAYOUT_PXL: return new app.databinding.layout3.PxlBindingImpl(component, view);
        case LAYOUT_HUQ: return new app.databinding.layout4.HuqBindingImpl(component, view);
        case LAYOUT_VXG: return new app.databinding.layout4.VxgBindingImpl(component, view);
        case LAYOUT_FEATURE: return new app.databinding.mapper.feature.binding.FeatureBindingImpl(component, view);
        case LAYOUT_DETAIL: return new app.view.binding.detail.DetailBindingImpl(component, view);
        case LAYOUT_BANNER: return new ui.promo.layout.BannerBindingImpl(component, view);
        case LAYOUT_PROMO: return new ui.promo.layout.PromoBindingImpl(component, view);
        case LAYOUT_SUMMARY: return new app.databinding.home.HomeFragmentBinding(component, view);
        case LAYOUT_STATUS: return new app.databinding.home.StatusBindingImpl(component, view);
        case LAYOUT_ITEM_LIST: return new app.databinding.home.ItemListBindingImpl(component, view);
        case LAYOUT_HOME_ITEM: return new app.databinding.home.ItemBindingImpl(component, view);
        case LAYOUT_DURATION: return new app.databinding.home.DurationBindingImpl(component, view);
        case LAYOUT_ACTIVITY_CONTAINER: return new app.databinding.layout4.ActivityContainerBindingImpl(component, view);
        case LAYOUT_MAIN_TAB: return new app.main.feature.home.tab.databinding.FragmentMainTabBindingImpl(component, view);
        case LAYOUT_FRAGMENT_CONTAINER: return new app.databinding.main.layout.FrameLayoutBindingImpl(component, view);
        case LAYOUT_GRID_ITEM: return new app.main.ui.home.detail.databinding.GridItemBindingImpl(component, view);
        case LAYOUT_SHAPE: return new app.databinding.layout2.DetailBinding(component, view);
        case LAYOUT_CONTENT: return new app.binding.main.item.ContentLayoutBindingImpl(component, view);
        case LAYOUT_DETAIL_TEXT: return new app.ui.binding.detail.DetailTextBinding(component, view);
        case LAYOUT_PERMISSIONS_HOST: return new data.traffic.databinding.HostBinding(component, view);
        case LAYOUT_USAGE_STATUS: return new data.traffic.databinding.StatusBinding(component, view);
        case LAYOUT_USAGE_LIST: return new data.traffic.databinding.ListBinding(component, view);
        case LAYOUT_APP_TRAFFIC: return new app.module.tools.traffic.databinding.ItemAppBinding(component, view);
        case LAYOUT_BOOST_RESULT: return new app.ui.binding2.PageLayoutBinding(component, view);
        case LAYOUT_ITEM_DETAIL: return new ooO0Oo0o.oOOOoOOO.ooO00O00.databinding.ConstraintDetailBinding(component, view);
        // Builds the same class as LAYOUT_ACTIVITY_CONTAINER, so layout a00 has to provide the
        // views that binding looks up.
        case LAYOUT_CONTAINER_SCREEN: return new app.databinding.layout4.ActivityContainerBindingImpl(component, view);
        case LAYOUT_LOCATION_STEP: return new app.ui.databinding.layout.ConstraintCardBinding(component, view);
        case LAYOUT_CLEAN_RESULT: return new app.ui.binding2.DownloadItemBindingImpl(component, view);
        case LAYOUT_WEB_PAGE: return new app.download.databinding.FragmentWebBindingImpl(component, view);
        case LAYOUT_WEB_CONTAINER: return new app.download.router.page.databinding.ContainerBindingImpl(component, view);
        case LAYOUT_WEB_TOOLBAR: return new app.download.router.page.databinding.ToolbarBindingImpl(component, view);
        case LAYOUT_INFO_DIALOG: return new app.main.ui.binding.DialogInfoBindingImpl(component, view);
        case LAYOUT_TEXT_ONLY: return new app.download.ui.binding.TextOnlyBindingImpl(component, view);
        case LAYOUT_WIFI_BANNER: return new app.banner.databinding.BannerBindingImpl(component, view);
        case LAYOUT_PAG_PLAYER: return new app.ui.binding3.PagePlayerBinding(component, view);
        case LAYOUT_WIFI_STATUS: return new app.ui.binding3.MainPanelBinding(component, view);
        case LAYOUT_STATUS_ROW: return new app.ui.binding3.ImageTextBinding(component, view);
        case LAYOUT_DIAG_LIST_ITEM: return new app.cache.marker.databinding.ListItemBindingImpl(component, view);
        case LAYOUT_DIAG_REPORT: return new app.cache.marker.databinding.ReportFragmentBindingImpl(component, view);
        case LAYOUT_DIAG_TOGGLE: return new app.assets.browser.core.databinding.ToggleBindingImpl(component, view);
        case LAYOUT_DIAG_INFO: return new app.assets.browser.core.databinding.FragmentInfoBindingImpl(component, view);
        case LAYOUT_TOOLBAR_HOST: return new lib.ui.screen.databinding.ToolbarHostBindingImpl(component, view);
        case LAYOUT_DIAG_SETTINGS_LIST: return new app.assets.browser.core.databinding.SettingsListBindingImpl(component, view);
      }
    }
    // Reached only for resource ids with no entry in layoutCodes.
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, meaning no known layout.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // When the map has no entry, the tag is parsed instead: "layout/frg_0" gives "frg",
    // R.layout.frg is registered as code 20, so that resource id is returned.
    return tmpVal == null ? layoutIdOfTag(tag) : tmpVal;
  }

  /** The layout a root tag "layout/name_0" names, if this mapper maps it (the map's keys are hidden). */
  private static int layoutIdOfTag(String tag) {
    // indexOf gives -1 when there is no slash, making start 0, which the check rejects; end must
    // lie past start, so "layout/_0" (start 7, end 7) is rejected as well.
    final int start = tag.indexOf('/') + 1;
    final int end = tag.lastIndexOf('_');
    if (start <= 0 || end <= start) {
      return 0;
    }
    try {
      // getInt(null) works because R.layout fields are static; a name with no such field throws
      // NoSuchFieldException, which the catch turns into 0.
      final int layoutId = R.layout.class.getField(tag.substring(start, end)).getInt(null);
      // Only ids registered in layoutCodes are returned, so the reflective path never claims a
      // layout that getDataBinder cannot build.
      return layoutCodes.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }
  
  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views,
      final int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    final int localizedLayoutId = layoutCodes.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag throws, and in every other case the
      // method returns null.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 183));
      }
      return null;
    }
    return null;
  }
  
  /**
   * The tag the data-binding compiler puts on a layout's root ("layout/" + name + "_0"): the
   * compared strings above are hidden, so the tag is formed from the layout's resource name.
   */
  private static String layoutTag(View view, int layoutId) {
    // getResourceEntryName throws Resources.NotFoundException for an unknown id; both callers
    // reach this only after layoutCodes has accepted the id.
    return "layout/" + view.getResources().getResourceEntryName(layoutId) + "_0";
  }

  /**
   * Names for BR variable ids, used by convertBrIdToString. It is initialised on first access and
   * holds a single entry, for id 0, whose name is decoded at that point.
   */
  public static class BrIdNames{
    public static final SparseArray<String> names;
    
    static {
      final int tmpCode = LAYOUT_MAIN;
      // The capacity argument is LAYOUT_MAIN, which is 1, and it matches the single entry.
      names = new SparseArray<String>(tmpCode);
      names.put(0, StringDecoder.decodeString(new byte[]{}, 50));
    }
    
    private BrIdNames() {}
  }
}
