/*
 * A process-wide singleton that starts an alert-list reload and tells one registered screen to
 * redraw. The filter comes from the listener and defaults to "open" when there is no listener or
 * it returns null. That filter, the action source and the saved-search id go to PrefetchUtil, and
 * then the listener redraws. refreshAlertList also reloads the dashboard counts.
 * refreshAlertListOnly skips the counts and passes an empty saved-search id. Only one listener is
 * held, so setting a new one replaces the old.
 */
package com.brinolix.opsgenie.view.alert;

import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.view.dashboard.DashboardDataRefreshObserver;

public class AlertListRefreshObserver {
    private static final AlertListRefreshObserver instance = new AlertListRefreshObserver();
    private IAlertRefreshListener listener;

    private AlertListRefreshObserver() {
    }

    public static AlertListRefreshObserver getInstance() {
        return instance;
    }

    public void refreshAlertList(String actionSource, String savedSearchId) {
        _refreshAlertList(actionSource, savedSearchId);
        DashboardDataRefreshObserver.getInstance().refreshDashboardCountsData(actionSource);
    }

    public void refreshAlertListOnly(String actionSource) {
        _refreshAlertList(actionSource, "");
    }

    private void _refreshAlertList(String actionSource, String savedSearchId) {
        String filter = null;
        if (listener != null) {
            filter = listener.getFilter();
        }
        if(filter == null){
            filter = "open";
        }

        PrefetchUtil.refreshAlertList(filter, actionSource, savedSearchId);

        if (listener != null) {
            listener.refreshAlertList();
        }
    }

    public synchronized void setListener(IAlertRefreshListener listener) {
        this.listener = listener;
    }

    public synchronized void removeListener() {
        this.listener = null;
    }

    public interface IAlertRefreshListener {
        void refreshAlertList();

        String getFilter();
    }
}
