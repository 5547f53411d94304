/*
 * A process-wide singleton that merges repeated refresh requests for two kinds of dashboard data,
 * counts and on-call. Each kind has its own inner observer holding an executing flag and a waiting
 * flag, and every change to those flags happens under one shared mutex. A refresh that arrives
 * while a fetch for the same kind is running only marks that kind as waiting. When the fetch ends,
 * on success or error, onResult clears the executing flag and starts one follow-up fetch if one
 * was waiting. The registered listener is told each time a fetch actually starts.
 */
package com.brinolix.opsgenie.view.dashboard;

import com.brinolix.opsgenie.action.prefetch.PrefetchResultListener;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.schedule.DashboardOnCall;
import com.brinolix.opsgenie.beans.user.DashboardCounts;
import com.brinolix.opsgenie.error.OpsGenieRequestError;

public class DashboardDataRefreshObserver {
    private static final Object MUTEX_OBJECT = new Object();
    private static final DashboardDataRefreshObserver instance = new DashboardDataRefreshObserver();
    /**
     * Passed to PrefetchUtil for every fetch and used as the source of follow-up refreshes.
     */
    private static String ACTION_SOURCE = "dashboardRefreshObserver";
    /**
     * May be null; only notified when a fetch is really started, not when a request is merged into
     * a waiting one.
     */
    private IDashboardRefreshListener listener;
    private DashboardOnCallRequestObserver onCallRequestObserver = new DashboardOnCallRequestObserver();
    private DashboardCountsRequestObserver countsRequestObserver = new DashboardCountsRequestObserver();

    private DashboardDataRefreshObserver() {

    }

    public static DashboardDataRefreshObserver getInstance() {
        return instance;
    }

    public void refreshDashboardCountsData(String actionSource) {
        refreshData(countsRequestObserver, actionSource);
    }

    public void refreshDashboardOnCallData(String actionSource) {
        refreshData(onCallRequestObserver, actionSource);
    }

    /**
     * Example: call A starts a fetch; calls B and C arrive during it and both just set waiting to
     * true; when A's fetch ends, exactly one more fetch runs, reported with ACTION_SOURCE rather
     * than B's or C's source.
     */
    private void refreshData(DashboardObserver dashboardObserver, String actionSource) {
        boolean startRequest = false;
        synchronized (MUTEX_OBJECT) {
            if(!dashboardObserver.isExecutingRequest()) {
                dashboardObserver.setExecutingRequest(true);
                startRequest = true;
            } else {
                dashboardObserver.setAnotherRequestWaiting(true);
            }
        }
        // The fetch and the listener call run outside the mutex, so other threads can still record
        // waiting requests while the fetch is being issued.
        if(startRequest) {
            dashboardObserver.fetch();
            if(listener != null) {
                listener.refreshDashboardData(actionSource);
            }
        }
    }

    public synchronized void setListener(IDashboardRefreshListener listener) {
        this.listener = listener;
    }

    protected synchronized IDashboardRefreshListener getListener() {
        return listener;
    }

    public synchronized void  removeListener() {
        listener = null;
    }

    private void onResult(DashboardObserver dashboardObserver) {
        boolean executeAnotherRequest = false;
        synchronized (MUTEX_OBJECT) {
            dashboardObserver.setExecutingRequest(false);
            // The waiting flag is cleared inside the same locked block that clears executing, so a
            // request arriving right after this is not lost.
            if (dashboardObserver.isAnotherRequestWaiting()) {
                dashboardObserver.setAnotherRequestWaiting(false);
                executeAnotherRequest = true;
            }
        }
        if(executeAnotherRequest) {
            refreshData(dashboardObserver, ACTION_SOURCE);
        }
    }


    /**
     * Success and error both end the cycle the same way, so a failed fetch still releases the
     * executing flag and runs any waiting refresh.
     */
    private abstract class DashboardRequestObserver<T> implements DashboardObserver, PrefetchResultListener<T> {
        protected boolean isAnotherRequestWaiting = false;
        protected boolean isExecutingRequest = false;

        @Override
        public void onPrefetchSuccess(T response) {
            DashboardDataRefreshObserver.this.onResult(this);
        }

        @Override
        public void onPrefetchError(OpsGenieRequestError error) {
            DashboardDataRefreshObserver.this.onResult(this);
        }

        public boolean isAnotherRequestWaiting() {
            return isAnotherRequestWaiting;
        }

        public void setAnotherRequestWaiting(boolean isAnotherRequestWaiting) {
            this.isAnotherRequestWaiting = isAnotherRequestWaiting;
        }

        public boolean isExecutingRequest() {
            return isExecutingRequest;
        }

        public void setExecutingRequest(boolean isExecutingRequest) {
            this.isExecutingRequest = isExecutingRequest;
        }
    }

    private interface DashboardObserver {
        void fetch();
        boolean isAnotherRequestWaiting();
        void setAnotherRequestWaiting(boolean isAnotherRequestWaiting);
        boolean isExecutingRequest();
        void setExecutingRequest(boolean isExecutingRequest);
    }

    private class DashboardCountsRequestObserver extends DashboardRequestObserver<DashboardCounts> {
        @Override
        public void fetch() {
            // The outer field is this same object, so its callbacks report back to the counts
            // observer.
            PrefetchUtil.fetchDashboardCounts(countsRequestObserver, ACTION_SOURCE);
        }
    }

    private class DashboardOnCallRequestObserver extends DashboardRequestObserver<DashboardOnCall> {

        @Override
        public void fetch() {
            PrefetchUtil.fetchDashboardOnCall(onCallRequestObserver, ACTION_SOURCE);
        }
    }

    public interface IDashboardRefreshListener {
        void refreshDashboardData(String actionSource);
    }

}
