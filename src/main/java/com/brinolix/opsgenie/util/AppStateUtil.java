/*
 * Tracks app-wide activity lifecycle state in static fields. Activities are expected to call
 * onCreate and onDestroy, which keep a total open count and a per-class count keyed by simple
 * class name. onCreate also notifies the registered listeners, and onResume starts a data refresh.
 * The query methods read these counters to tell whether a given activity class, or any activity at
 * all, is open.
 */
package com.brinolix.opsgenie.util;

import android.app.Activity;

import com.brinolix.opsgenie.OpsGenieMainActivity;
import com.brinolix.opsgenie.action.prefetch.AppDataPrefetchManager;
import com.brinolix.opsgenie.view.login.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class AppStateUtil {

    /**
     * Holds only classes with at least one live instance, because onDestroy removes a class when
     * its count reaches zero.
     */
    private static final Map<String, Integer> activityStateMap = new HashMap<String, Integer>();
    private static AtomicInteger openActivities = new AtomicInteger();
    private final static List<IAppStateUtilListener> listeners = new ArrayList<>();
    /**
     * Set to true on the first onCreate and never reset here, so it stays true for the rest of the
     * process.
     */
    private static boolean isAnyActivityCreatedAfterStart = false;

    public static synchronized void addListener(IAppStateUtilListener listener) {
        listeners.add(listener);
    }

    public static synchronized void removeListener(IAppStateUtilListener listener) {
        listeners.remove(listener);
    }

    public static void onCreate(Activity activity) {
        isAnyActivityCreatedAfterStart = true;
        openActivities.incrementAndGet();
        String className = activity.getClass().getSimpleName();
        synchronized (activityStateMap) {
            Integer activityCount = activityStateMap.get(className);
            if (activityCount != null) {
                activityStateMap.put(className, activityCount + 1);
            } else {
                activityStateMap.put(className, 1);
            }
        }

        // Iterates over a copy, so a listener may add or remove listeners during its callback
        // without breaking the loop.
        for (IAppStateUtilListener listener : new CopyOnWriteArrayList<IAppStateUtilListener>(listeners)) {
            listener.onCreate(activity);
        }
    }

    /**
     * After two instances of one class are created and one is destroyed, the class count is 1 and
     * isActivityOpen still returns true. Listeners are not notified on destroy.
     */
    public static void onDestroy(Activity activity) {
        openActivities.decrementAndGet();
        String className = activity.getClass().getSimpleName();
        Integer activityCount = -1;
        synchronized (activityStateMap) {
            activityCount = activityStateMap.get(className);
            if (activityCount != null) {
                activityCount--;
                if (activityCount == 0) {
                    activityStateMap.remove(className);
                } else {
                    activityStateMap.put(className, activityCount);
                }
            }
        }
        // A null count means onDestroy came without a matching onCreate; the count is logged
        // rather than thrown, and the total was still decremented above.
        if (activityCount == null) {
            ErrorUtil.logException("AppStateUtil", className + " is not present in the map but onDestroy call received for it.");
        }
    }

    public static void onResume(Activity activity) {
        if (!(activity instanceof LoginActivity) && !(activity instanceof OpsGenieMainActivity)) {
            // Runs on every resume except for the login and main activities.
            AppDataPrefetchManager.getInstance().refreshExpiredData();
        }
    }

    public static boolean isActivityOpen(Class activityClass) {
        // Keyed by simple name, so two classes with the same simple name in different packages
        // share one count.
        return activityStateMap.get(activityClass.getSimpleName()) != null;
    }

    public static boolean isAnyActivityCreated() {
        // Counts net creations minus destructions across all classes, not only those created since
        // the flag was set.
        return openActivities.get() > 0;
    }

    public static boolean isAnyActivityCreatedAfterStart()
    {
        return isAnyActivityCreatedAfterStart;
    }
    public interface IAppStateUtilListener {
        void onCreate(Activity activity);
    }

}
