/*
 * Checks the data-binding mapper generated for the app's layouts. Each layout id must map to its
 * binding class through DataBindingUtil, and a binding must be found again from its root view.
 * Live data set on a view model must reach a bound text view, and a view whose tag names another
 * layout must be refused. Inflation uses a LayoutInflater on the test application with no parent
 * attached. Only the live-data test builds an activity, because it needs a lifecycle owner.
 */
package app.view.binding.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.binding.layout.ItemTextBinding;
import app.binding.layout.ItemTextBindingImpl;
import app.binding.layout.RecyclerScreenBinding;
import app.binding.main.item.ContentLayoutBinding;
import app.strength.viewmodel.StrengthViewModel;
import app.view.binding.main.MainBindingImpl;

import com.dkj.wfmrmfl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDataBinderMapperTest {
  private final LayoutInflater inflater =
      LayoutInflater.from(RuntimeEnvironment.getApplication());

  @Test
  public void dataBindingUtilReachesTheBindingOfEachLayout() {
    // The generated inflate method and the mapper must agree: the concrete Impl class comes back,
    // and each view field is filled.
    ItemTextBinding item = ItemTextBinding.inflate(inflater, null, false);
    assertTrue(item instanceof ItemTextBindingImpl);
    assertNotNull(item.titleText);
    assertNotNull(item.subtitleText);
    assertNotNull(item.iconImage);

    // Inflating by layout id goes through the mapper. getBinding on the root returns the same
    // object, because a binding records itself on its root view.
    RecyclerScreenBinding screen = DataBindingUtil.inflate(inflater, R.layout.ouj, null, false);
    assertNotNull(screen.recyclerView);
    assertSame(screen, DataBindingUtil.getBinding(screen.getRoot()));

    ViewDataBinding main = DataBindingUtil.inflate(inflater, R.layout.d3b, null, false);
    assertTrue(main instanceof MainBindingImpl);
  }

  @Test
  public void everyMappedLayoutInflatesToItsBinding() {
    // Every layout in this list must inflate to a binding. The resource entry name is passed as
    // the failure message, so a null binding names its layout.
    int[] layouts = {R.layout.d3b, R.layout.m1q, R.layout.ouj, R.layout.d9z, R.layout.z36,
        R.layout.aep, R.layout.uv9, R.layout.ba2, R.layout.pxl, R.layout.huq, R.layout.vxg,
        R.layout.wzs, R.layout.aez, R.layout.k41, R.layout.rql, R.layout.ko0, R.layout.zsi,
        R.layout.rj7, R.layout.y9m, R.layout.frg, R.layout.activity_container,
        R.layout.zwl, R.layout.fragment_container, R.layout.l_x, R.layout.q4h, R.layout.am6,
        R.layout.ssk};
    for (int layout : layouts) {
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
      assertNotNull(inflater.getContext().getResources().getResourceEntryName(layout), binding);
      // executePendingBindings runs each binding's expressions once with its variables still
      // unset, which must not throw.
      binding.executePendingBindings();
    }
  }

  @Test
  public void contentLayoutFollowsItsViewModelsStrengthText() {
    ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    ContentLayoutBinding content = ContentLayoutBinding.inflate(inflater, null, false);
    StrengthViewModel model = new StrengthViewModel();
    // The lifecycle owner is set before the data, because a binding only observes live data while
    // it has an owner, so setValue would not reach the view without one.
    content.setLifecycleOwner(owner);
    content.setData(model);
    model.getStrengthText().setValue("73");
    // Idling delivers the live-data change to the binding, which schedules a rebind that
    // executePendingBindings then applies at once.
    shadowOf(Looper.getMainLooper()).idle();
    content.executePendingBindings();
    assertEquals("73", content.subtitleText.getText().toString());
  }

  @Test
  public void bindFindsTheBindingOfAnInflatedView() {
    // The root is inflated against a parent but not attached to it. DataBindingUtil.bind reads the
    // layout tag the root carries to pick the binding class.
    View root = inflater.inflate(R.layout.m1q, new FrameLayout(inflater.getContext()), false);
    ItemTextBinding bound = DataBindingUtil.bind(root);
    assertSame(root, bound.getRoot());
  }

  @Test(expected = IllegalArgumentException.class)
  public void aViewWithoutTheLayoutsTagIsRejected() {
    View plain = new FrameLayout(inflater.getContext());
    // The tag names a layout other than m1q, so the mapper cannot match it and throws
    // IllegalArgumentException, as the expected clause requires.
    plain.setTag("layout/other_0");
    new AppDataBinderMapper().getDataBinder(null, plain, R.layout.m1q);
  }
}
