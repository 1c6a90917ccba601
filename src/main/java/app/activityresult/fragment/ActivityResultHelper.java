/*
 * Launches an activity for a result from a headless fragment added to the caller's activity, and
 * hands the result to a listener kept in a static table. startActivityForResult takes a fresh key
 * from the counter and stores a weak reference to the activity with the listener under that key.
 * It then picks the support or platform fragment depending on whether the activity is a
 * FragmentActivity, and commits it. The fragment's onCreate launches the intent, and its
 * onActivityResult calls deliverResult, which looks up the entry by key, calls the listener, drops
 * the entry and removes the fragment. The key goes into saved state so a recreated fragment still
 * finds its entry.
 */
package app.activityresult.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import app.core.util.Logger2;

import com.guard.strings.StringCipher;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import app.shared.strings.codec.StringDecoder;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class ActivityResultHelper {

    // Keyed by the counter value, not by the caller's request code. Entries are removed only in
    // deliverResult, so a request whose result never arrives stays here. The activity is held
    // weakly so a pending entry does not keep it alive.
    public static final SparseArray<Pair<WeakReference<Activity>, RequestListener.ListenerAdapter>> pendingRequests = new SparseArray<>();
    // Incremented before use, so the first key handed out is 1.
    public static final AtomicInteger requestCounter = new AtomicInteger(0);
    public final ResultHost host;
    // Key into pendingRequests. It is set by startActivityForResult before the fragment is
    // committed, and restored from saved state after recreation.
    public int requestCode;

    // Both string decoders are touched once when the class loads.
    static {
        StringCipher.decrypt(new byte[]{}, 127);
        StringDecoder.decode(new byte[]{}, 61);
    }

    public interface ResultHost {
        ActivityResultHelper getHelper();

        void addFragment(Activity activity, Intent intent, int i);

        void remove();

        void startActivity();
    }

    public ActivityResultHelper(ResultHost host2) {
        this.host = host2;
    }

    public static void destroyHelper(ActivityResultHelper helper) {
        helper.release();
    }

    public static void dispatchResult(ActivityResultHelper helper, Activity activity, int resultCode, Intent data) {
        helper.deliverResult(activity, resultCode, data);
    }

    public static void saveState(ActivityResultHelper helper, Bundle outState) {
        helper.writeState(outState);
    }

    // The caller's requestCode2 is what the framework sees when the fragment launches the intent,
    // while the generated counter value is only the table key. For example, with the counter at 4
    // and requestCode2 = 7, the entry is stored under 5 and the activity is started with 7.
    public static void startActivityForResult(@NonNull Activity activity, @NonNull Intent intent, int requestCode2, RequestListener.ListenerAdapter callback) {
        ResultHost host2;
        int requestCode3 = requestCounter.incrementAndGet();
        pendingRequests.put(requestCode3, new Pair<>(new WeakReference(activity), callback));
        if (activity instanceof FragmentActivity) {
            host2 = new SupportResultFragment();
        } else {
            host2 = new PlatformResultFragment();
        }
        Logger2.getInstance().debug(StringCipher.decrypt(new byte[]{}, 101), Integer.valueOf(requestCode3), Boolean.valueOf(host2 instanceof SupportResultFragment));
        // This must come before addFragment, because the committed fragment's onCreate launches
        // the intent and the result is later looked up by this key.
        host2.getHelper().requestCode = requestCode3;
        host2.addFragment(activity, intent, requestCode2);
    }

    // On first creation savedInstance is null and intent was set by addFragment, so the intent is
    // launched. After recreation the framework builds a new fragment whose intent is null, so only
    // the key is restored and startActivity does nothing, leaving the earlier launch to deliver
    // its result.
    public void restoreAndLaunch(@Nullable Bundle savedInstance) {
        if (savedInstance != null) {
            this.requestCode = savedInstance.getInt(StringDecoder.decode(new byte[]{}, 28));
        }
        this.host.startActivity();
    }

    // Persists the table key so the recreated fragment's onCreate can restore it.
    public final void writeState(Bundle outState) {
        outState.putInt(StringDecoder.decode(new byte[]{}, 43), this.requestCode);
    }

    // The listener is called whenever an entry with a listener exists, even when the result
    // reaches a different activity instance; that mismatch is only logged. Either way the entry is
    // dropped and the fragment removes itself, so a second delivery for the same key finds no
    // entry and calls nothing.
    public final void deliverResult(Activity activity, int resultCode, Intent data) {
        Pair<WeakReference<Activity>, RequestListener.ListenerAdapter> pair = pendingRequests.get(this.requestCode);
        if (!(pair == null || pair.second == null)) {
            Logger2.getInstance().debug(StringCipher.decrypt(new byte[]{}, 57));
            ((RequestListener.ListenerAdapter) pair.second).onActivityResult(resultCode, data);
        }
        // Reported when the result arrives for an activity other than the one that started the request.
        if (pair == null || pair.first == null || ((WeakReference) pair.first).get() != activity) {
            Logger2.getInstance().error(StringDecoder.decode(new byte[]{}, 4));
        }
        Logger2.getInstance().debug(StringCipher.decrypt(new byte[]{}, 184), Integer.valueOf(this.requestCode));
        pendingRequests.remove(this.requestCode);
        this.host.remove();
    }

    // Host used when the caller is a FragmentActivity, attached through the support fragment
    // manager. Each instance owns its own helper, created with this fragment as host.
    public static class SupportResultFragment extends androidx.fragment.app.Fragment implements ResultHost {
        public final ActivityResultHelper helper = new ActivityResultHelper(this);
        public Intent intent;
        /**
         * The caller's request code handed to the framework, distinct from the helper's table key.
         */
        public int requestCode;

        public ActivityResultHelper getHelper() {
            return this.helper;
        }

        /**
         * The framework's request code argument is ignored; the helper's key decides which entry
         * receives the result.
         */
        public void onActivityResult(int requestCode2, int resultCode, Intent data) {
            super.onActivityResult(requestCode2, resultCode, data);
            ActivityResultHelper.dispatchResult(this.helper, getActivity(), resultCode, data);
        }

        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.helper.restoreAndLaunch(savedInstanceState);
        }

        public void onDestroy() {
            super.onDestroy();
            ActivityResultHelper.destroyHelper(this.helper);
        }

        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            ActivityResultHelper.saveState(this.helper, outState);
        }

        /**
         * Both fields are set before the commit, so they are in place when onCreate runs and
         * launches the intent.
         */
        public void addFragment(Activity activity, Intent intent2, int requestCode2) {
            this.intent = intent2;
            this.requestCode = requestCode2;
            androidx.fragment.app.FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            transaction.add(this, StringDecoder.decode(new byte[]{}, 51));
            transaction.commit();
        }

        public void remove() {
            // getFragmentManager gives null once the fragment is no longer attached, and in that
            // case nothing is removed.
            androidx.fragment.app.FragmentManager manager = getFragmentManager();
            if (manager != null) {
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        }

        /**
         * From Jelly Bean on, an options bundle read from an intent extra is passed along, and
         * getBundleExtra yields null if that extra is absent. When intent is null, as after
         * recreation, nothing is launched.
         */
        public void startActivity() {
            if (this.intent != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    startActivityForResult(this.intent, this.requestCode, this.intent.getBundleExtra(StringDecoder.decode(new byte[]{}, 163)));
                } else {
                    startActivityForResult(this.intent, this.requestCode);
                }
            }
        }
    }

    // Counterpart for activities that are not a FragmentActivity, using the platform fragment
    // manager; otherwise it follows the same lifecycle as SupportResultFragment.
    public static class PlatformResultFragment extends Fragment implements ResultHost {
        public final ActivityResultHelper helper = new ActivityResultHelper(this);
        public Intent intent;
        public int requestCode;

        public ActivityResultHelper getHelper() {
            return this.helper;
        }

        public void onActivityResult(int requestCode2, int resultCode, Intent data) {
            super.onActivityResult(requestCode2, resultCode, data);
            ActivityResultHelper.dispatchResult(this.helper, getActivity(), resultCode, data);
        }

        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.helper.restoreAndLaunch(savedInstanceState);
        }

        public void onDestroy() {
            super.onDestroy();
            ActivityResultHelper.destroyHelper(this.helper);
        }

        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            ActivityResultHelper.saveState(this.helper, outState);
        }

        public void addFragment(Activity activity, Intent intent2, int requestCode2) {
            this.intent = intent2;
            this.requestCode = requestCode2;
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            transaction.add(this, StringDecoder.decode(new byte[]{}, 13));
            transaction.commit();
        }

        public void remove() {
            // getFragmentManager gives null once the fragment is no longer attached, and in that
            // case nothing is removed.
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        }

        public void startActivity() {
            if (this.intent != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    startActivityForResult(this.intent, this.requestCode, this.intent.getBundleExtra(StringDecoder.decode(new byte[]{}, 165)));
                } else {
                    startActivityForResult(this.intent, this.requestCode);
                }
            }
        }
    }

    public final void release() {
    }
}
