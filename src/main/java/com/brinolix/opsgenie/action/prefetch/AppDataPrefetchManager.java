/*
 * Singleton Runnable that warms data caches, plus checks that refresh cached data once it is too
 * old. initialize hands the instance to ThreadPoolUtil once. run then fetches user rights,
 * dashboard data and the first page of five alert lists. It pauses one second and fetches five
 * candidate lists. refreshExpiredData compares each pool's age with a fixed timeout and re-fetches
 * only the stale ones. destroyInstance raises the volatile cancel flag that run checks, then drops
 * the singleton.
 */
package com.brinolix.opsgenie.action.prefetch;

import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.util.ThreadPoolUtil;
import com.brinolix.opsgenie.view.alert.AlertListRefreshObserver;
import com.brinolix.opsgenie.view.dashboard.DashboardDataRefreshObserver;

public class AppDataPrefetchManager implements Runnable {

    /**
     * Tags passed to every fetch so a request shows whether it came from app start or from expiry.
     */
    public static final String ACTION_SOURCE_APP_OPEN = "prefetchManager_appOpen";
    public static final String ACTION_SOURCE_EXPIRE = "prefetchManager_expiration";
    private static final String TAG = "AppStartDataFetchJobs";
    private static AppDataPrefetchManager instance;
    /**
     * One minute in milliseconds, 60,000; the timeouts below are 60,000, 600,000 and 3,600,000 ms.
     */
    private static final long MINUTE = 60 * 1000L;

    private static final long DASHBOARD_REFRESH_TIMEOUT = MINUTE;
    private static final long ALERT_LIST_REFRESH_TIMEOUT = 10 * MINUTE;
    private static final long CANDIDATES_REFRESH_TIMEOUT = 60 * MINUTE;


    /**
     * Read and written only inside the synchronized initialize.
     */
    private boolean isInitialized = false;
    /**
     * Volatile because destroyInstance writes it on the caller's thread while run reads it on a
     * pool thread.
     */
    private volatile boolean isCanceled;

    private AppDataPrefetchManager() {
    }

    /**
     * Lazily creates the singleton. After destroyInstance nulls it, the next call builds a fresh
     * instance with isInitialized false, so initialize can schedule run again.
     */
    public static AppDataPrefetchManager getInstance() {
        if (instance == null) {
            instance = new AppDataPrefetchManager();
        }
        return instance;
    }

    @Override
    public void run() {
        // Checked before each batch, so a cancel that arrives during the pause still skips the
        // candidate fetches.
        if (!isCanceled) {
            PrefetchUtil.fetchUserRights(ACTION_SOURCE_APP_OPEN);

            PrefetchUtil.fetchDashboardCounts(ACTION_SOURCE_APP_OPEN);
            PrefetchUtil.fetchDashboardOnCall(ACTION_SOURCE_APP_OPEN);

            PrefetchUtil.fetchOpenAlerts(1, ACTION_SOURCE_APP_OPEN);
            PrefetchUtil.fetchClosedAlerts(1, ACTION_SOURCE_APP_OPEN);
            PrefetchUtil.fetchUnackedAlerts(1, ACTION_SOURCE_APP_OPEN);
            PrefetchUtil.fetchNotSeenAlerts(1, ACTION_SOURCE_APP_OPEN);
            PrefetchUtil.fetchAllAlerts(1, ACTION_SOURCE_APP_OPEN);
        }
        // Pause between the first batch and the candidate lists; an interrupt ends it early and
        // run goes on to the second check.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }

        if (!isCanceled) {
            PrefetchUtil.fetchAssignCandidates(ACTION_SOURCE_APP_OPEN);
            PrefetchUtil.fetchScheduleCandidates(ACTION_SOURCE_APP_OPEN);
            PrefetchUtil.fetchGroupCandidates(ACTION_SOURCE_APP_OPEN);
            PrefetchUtil.fetchTeamCandidates(ACTION_SOURCE_APP_OPEN);
            PrefetchUtil.fetchEscalationCandidates(ACTION_SOURCE_APP_OPEN);
        }
    }

    /**
     * A pool counts as stale only when its age is strictly greater than the timeout; e.g.
     * dashboard counts last updated 90,000 ms ago exceed 60,000 and are refreshed. For alerts only
     * the all-alerts pool's age is checked. The team candidates pool's age alone decides whether
     * all five candidate lists and user rights are re-fetched.
     */
    public void refreshExpiredData() {
        if (Pools.getDashboardCountsPool().getElapsedTimeSinceLastPoolUpdate() > DASHBOARD_REFRESH_TIMEOUT) {
            DashboardDataRefreshObserver.getInstance().refreshDashboardCountsData(ACTION_SOURCE_EXPIRE);
        }
        if (Pools.getDashboardOnCallPool().getElapsedTimeSinceLastPoolUpdate() > DASHBOARD_REFRESH_TIMEOUT) {
            DashboardDataRefreshObserver.getInstance().refreshDashboardOnCallData(ACTION_SOURCE_EXPIRE);
        }

        if (Pools.getAllAlertsPool().getElapsedTimeSinceLastPoolUpdate() > ALERT_LIST_REFRESH_TIMEOUT) {
            AlertListRefreshObserver.getInstance().refreshAlertListOnly(ACTION_SOURCE_EXPIRE);
        }

        if (Pools.getTeamCandidatesPool().getElapsedTimeSinceLastPoolUpdate() > CANDIDATES_REFRESH_TIMEOUT) {
            PrefetchUtil.fetchScheduleCandidates(ACTION_SOURCE_EXPIRE);
            PrefetchUtil.fetchGroupCandidates(ACTION_SOURCE_EXPIRE);
            PrefetchUtil.fetchAssignCandidates(ACTION_SOURCE_EXPIRE);
            PrefetchUtil.fetchTeamCandidates(ACTION_SOURCE_EXPIRE);
            PrefetchUtil.fetchEscalationCandidates(ACTION_SOURCE_EXPIRE);
            PrefetchUtil.fetchUserRights(ACTION_SOURCE_EXPIRE);
        }
    }

    /**
     * Despite the general name, only assign candidates are fetched.
     */
    public void refreshUserData(String actionSource) {
        PrefetchUtil.fetchAssignCandidates(actionSource);
    }

    /**
     * Synchronized together with the flag, so each instance schedules run at most once however
     * often this is called.
     */
    public synchronized void initialize() {
        if (!isInitialized) {
            ThreadPoolUtil.execute(this);
            isInitialized = true;
        }
    }

    /**
     * Marks the outgoing instance canceled so a run in progress stops at its next check, then
     * clears the singleton and PrefetchUtil's state.
     */
    public static synchronized void destroyInstance() {
        if (instance != null) {
            instance.isCanceled = true;
        }
        instance = null;
        PrefetchUtil.clear();
    }
}
