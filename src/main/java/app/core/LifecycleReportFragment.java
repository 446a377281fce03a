/*
 * Turns the platform fragment lifecycle into androidx Lifecycle events for the activity it is
 * added to. install adds one instance under a fixed tag, and get finds it again by that tag. On
 * create, start and resume it first calls the matching optional LifecycleCallbacks method, then
 * passes the event to the activity's LifecycleRegistry.
 */
package app.core;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleRegistryOwner;
import android.os.Bundle;
import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LifecycleReportFragment extends Fragment {
    /**
     * install and get both look the fragment up by this tag; changing it in one place only would
     * hide an installed fragment from get and let install add a second one.
     */
    private static final String REPORT_FRAGMENT_TAG = "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag";

    private LifecycleCallbacks callbacks;

    /**
     * Events reach only an activity that is a LifecycleRegistryOwner, or a LifecycleOwner whose
     * Lifecycle is a LifecycleRegistry; any other activity gets nothing.
     */
    private void dispatch(Lifecycle.Event event) {
        Activity activity = this.getActivity();
        if (activity instanceof LifecycleRegistryOwner) {
            ((LifecycleRegistryOwner)activity).getLifecycle().handleLifecycleEvent(event);
            return;
        }
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner)activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry)lifecycle).handleLifecycleEvent(event);
            }
        }

    }

    private void dispatchCreate(LifecycleCallbacks callback) {
        if (callback != null) {
            callback.onCreate();
        }
    }

    private void dispatchResume(LifecycleCallbacks callback) {
        if (callback != null) {
            callback.onResume();
        }
    }

    private void dispatchStart(LifecycleCallbacks callback) {
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * Returns null when install has not run for this activity.
     */
    public static LifecycleReportFragment get(Activity activity) {
        return (LifecycleReportFragment)activity.getFragmentManager().findFragmentByTag(REPORT_FRAGMENT_TAG);
    }

    public static void install(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        if (manager.findFragmentByTag(REPORT_FRAGMENT_TAG) == null) {
            manager.beginTransaction().add(new LifecycleReportFragment(), REPORT_FRAGMENT_TAG).commit();
            // Runs the commit now, so get finds the fragment as soon as install returns.
            manager.executePendingTransactions();
        }

    }

    public void setCallbacks(LifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.dispatchCreate(this.callbacks);
        this.dispatch(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dispatch(Lifecycle.Event.ON_DESTROY);
        // Dropped after ON_DESTROY so the fragment keeps no reference to the callbacks once
        // destroyed.
        this.callbacks = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.dispatch(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.dispatchResume(this.callbacks);
        this.dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.dispatchStart(this.callbacks);
        this.dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.dispatch(Lifecycle.Event.ON_STOP);
    }

    public interface LifecycleCallbacks {
        void onCreate();

        void onResume();

        void onStart();
    }
}
