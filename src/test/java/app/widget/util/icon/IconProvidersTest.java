/*
 * Checks that every launcher icon provider returns a drawable id that resolves in the app's
 * resources, and pins two of them to exact ids. Each provider is built with no arguments and asked
 * through whichever method name it declares.
 */
package app.widget.util.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;


import com.d.t.DrawableIdProvider;
import com.dkj.wfmrmfl.R;
import com.first.icon.FirstIconProvider;
import com.pririnor.icon.SecondIconProvider;
import com.r.icon.IconDrawableProvider;
import com.teldarel.extra.IconProviderA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconProvidersTest {

    @Test
    public void eachLauncherIconVariantNamesADrawableTheAppHas() {
        Context context = RuntimeEnvironment.getApplication();
        int[] ids = {
                new FirstIconProvider().iconRes(),
                new SecondIconProvider().iconRes(),
                new IconProviderA().iconRes(),
                new IconDrawableProvider().getDrawableId(),
                new DrawableIdProvider().getIconResId(),
        };
        for (int id : ids) {
            // Context.getDrawable throws Resources.NotFoundException for an unknown id, so a bad
            // id fails the test even before the null check.
            assertNotNull(context.getDrawable(id));
        }
    }

    @Test
    public void iconResAnswersWhicheverNameTheVariantGives() {
        // Only these two are tied to a specific drawable; the rest are checked solely for
        // resolving.
        assertEquals(R.drawable.ouo, new FirstIconProvider().iconRes());
        assertEquals(R.drawable.x7c, new IconProviderA().iconRes());
    }
}
