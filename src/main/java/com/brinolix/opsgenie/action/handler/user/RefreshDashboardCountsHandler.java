/*
 * Refreshes the dashboard counts by handing this handler and its action source to PrefetchUtil,
 * which performs the special request.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.user.DashboardCounts;

public class RefreshDashboardCountsHandler extends AbstractActionHandler<RefreshDashboardCountsHandler, Void, DashboardCounts> {

    public RefreshDashboardCountsHandler() {
        setErrorMessageId(R.string.dashboard_request_fail);
    }

    @Override
    public void doExecute() {
        //Special rest request for prefetch.
        PrefetchUtil.fetchDashboardCounts(this, actionSource);
    }

    /**
     * Empty override so the base handler's data-update step does nothing for this result.
     */
    @Override
    protected void handleDataUpdate(DashboardCounts data) {
        //no-op
    }
}
