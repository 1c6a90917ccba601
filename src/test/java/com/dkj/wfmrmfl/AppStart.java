/*
 * Launches the app under Robolectric with native graphics and reports every screen it reaches.
 * System properties build the start intent: an explicit component, an action, data or extras, or,
 * with none of these, the package's launcher intent. A receiver gets onReceive and a service gets
 * create and startCommand; either way, any activity it starts is followed afterwards. An activity
 * is shown directly. show() builds each activity and lets the simulated clock run. It prints the
 * fragment tree and visible view tree, saves a PNG, and returns the next started intent, so
 * start() can follow a chain of at most eight screens. A RuntimeException during setup ends the
 * chain at that screen.
 */
package com.dkj.wfmrmfl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as Android would, from its launcher intent or from the intent
 * given on the command line, lets it run, and shows each screen it reaches: the activity, its
 * fragments and visible views (id, class, text), and a PNG under target/screens/.
 * Run: mvn -B -q test -Dtest=AppStart [-Dcomponent=pkg/.Cls] [-Daction=..] [-Ddata=uri]
 *      [-Dextras=key=value,key=value] [-Dseconds=10]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Counts saved screenshots across one run; it numbers the PNG files in the order the screens
     * were shown.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The intent may already carry a component, set from -Dcomponent or by matching -Ddata.
        Intent intent = intentFromProperties(app);
        // Seconds of simulated main-looper time given to each step; 10 unless -Dseconds says
        // otherwise.
        long seconds = Long.parseLong(System.getProperty("seconds", "10"));
        ComponentName target = intent.getComponent();
        PackageManager pm = app.getPackageManager();
        // Without a component the intent is resolved through the package manager, and the match is
        // written back so the steps below always have a class name.
        if (target == null) {
            ResolveInfo info = pm.resolveActivity(intent, 0);
            if (info == null) throw new AssertionError("no activity answers " + intent);
            target = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent.setComponent(target);
        }
        System.out.println("intent: " + intent + extrasOf(intent));
        Class<?> cls;
        try {
            // Loads the target by name so its kind (receiver, service or activity) can be tested
            // with isAssignableFrom.
            cls = Class.forName(target.getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(target.getClassName() + " is not in the build (see build-excludes.txt)");
        }
        if (BroadcastReceiver.class.isAssignableFrom(cls)) {
            ((BroadcastReceiver) cls.getDeclaredConstructor().newInstance()).onReceive(app, intent);
        } else if (Service.class.isAssignableFrom(cls)) {
            // startCommand passes flags 0 and start id 1.
            Robolectric.buildService(cls.asSubclass(Service.class), intent).create().startCommand(0, 1);
        } else {
            // Each pass shows one activity and takes the intent it started; the loop stops on null
            // or after eight screens, so a pair of activities that keep starting each other cannot
            // loop forever.
            Intent next = intent;
            for (int i = 0; next != null && i < 8; i++) {
                next = show(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next, seconds);
            }
            // The activity path returns here because show() already follows started activities;
            // the code below is only for receivers and services.
            return;
        }
        // Gives the receiver's or service's posted work the same simulated time before looking for
        // an activity it started.
        idle(seconds);
        // Intents started from a receiver or service are recorded on the application's shadow, not
        // on any activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        // Intents without a component are not followed, since there would be no class to load.
        for (int i = 0; started != null && started.getComponent() != null && i < 8; i++) {
            started = show(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started, seconds);
        }
    }

    /** Shows one activity, then returns the next activity it started (or null). */
    private Intent show(Class<? extends Activity> cls, Intent intent, long seconds) throws Exception {
        // The activity object is taken before setup() so the screen can still be printed and saved
        // if setup throws.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        Activity activity = controller.get();
        String stopped = "";
        try {
            // setup() runs create, start, postCreate, resume and makes the window visible.
            controller.setup();
            idle(seconds);
        } catch (RuntimeException e) {
            // The app stopped here, as it would on a device: show the screen as it stood and what stopped it.
            stopped = " (stopped: " + e + " at " + e.getStackTrace()[0] + ")";
        }
        // Marks screens that have already called finish(), since their next screen usually
        // follows.
        System.out.println("== screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : "") + stopped);
        if (activity instanceof FragmentActivity) {
            printFragments(((FragmentActivity) activity).getSupportFragmentManager(), "  ");
        }
        View root = activity.getWindow().getDecorView();
        printViews(root, "  ");
        save(root, activity.getClass().getSimpleName());
        // A screen that threw ends the chain; its started intents are not followed.
        if (!stopped.isEmpty()) return null;
        // The activity's own record is checked first, then the application's, for screens started
        // through the application context.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent with no component, one not resolved to an activity class, also ends the chain.
        return next != null && next.getComponent() != null ? next : null;
    }

    private static void idle(long seconds) {
        // Advances the main looper in 100 ms steps, running tasks as they come due; seconds = 10
        // gives 100 steps, so delayed posts up to 10 s run in order.
        for (long s = 0; s < seconds * 10; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void printFragments(FragmentManager fm, String indent) {
        for (Fragment f : fm.getFragments()) {
            System.out.println(indent + "fragment: " + f.getClass().getName() + (f.isVisible() ? "" : " (hidden)"));
            printFragments(f.getChildFragmentManager(), indent + "  ");
        }
    }

    private static void printViews(View v, String indent) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // Names the id by its resource entry; ids with no entry, such as those from
                // View.generateViewId, fall back to hex.
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                id = "#" + Integer.toHexString(v.getId());
            }
        }
        // Any TextView subclass, including Button and EditText, prints its current text.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + (id.isEmpty() ? "" : " id/" + id) + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printViews(g.getChildAt(i), indent + "  ");
        }
    }

    private void save(View root, String name) throws Exception {
        // A decor view that was never laid out measures 0, so a 1080 x 1920 bitmap is used instead
        // of failing with a zero size.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Drawing the decor view captures the whole window, including dialogs only if they are
        // attached to this window.
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The counter is zero-padded to two digits, so the third screen of MainActivity becomes
        // 03-MainActivity.png and files sort in the order shown.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + file.getPath());
    }

    private static Intent intentFromProperties(Application app) {
        String component = System.getProperty("component", "");
        String action = System.getProperty("action", "");
        String data = System.getProperty("data", "");
        // Defaults to ACTION_MAIN when no -Daction is given.
        Intent intent = new Intent(action.isEmpty() ? Intent.ACTION_MAIN : action);
        // Only a run with no component, action or data becomes a launcher intent limited to the
        // app's own package.
        if (component.isEmpty() && action.isEmpty() && data.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        }
        if (!component.isEmpty()) {
            // A value without a slash gets the app's package in front, so -Dcomponent=.Main
            // becomes pkg/.Main; unflattenFromString expands the leading dot to pkg.Main.
            ComponentName cn = ComponentName.unflattenFromString(component.contains("/") ? component : app.getPackageName() + "/" + component);
            intent.setComponent(cn);
        }
        if (!data.isEmpty()) intent.setData(Uri.parse(data));
        // Pairs are split on commas and each at its first '=', so k=a=b gives k to a=b; a pair
        // without '=' or starting with '=' is skipped, and an empty property yields one empty pair
        // that is skipped.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        // With data but no component, the first activity that matches the intent is chosen; if
        // none matches, the component stays null and start() resolves it or fails.
        if (intent.getComponent() == null && !data.isEmpty()) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (!found.isEmpty()) {
                intent.setComponent(new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
            }
        }
        return intent;
    }

    private static String extrasOf(Intent intent) {
        // Prints nothing when the intent has no extras bundle.
        return intent.getExtras() == null ? "" : " extras " + intent.getExtras();
    }
}
