/*
 * Refreshes the dashboard on-call data by handing this handler and its action source to
 * PrefetchUtil, which performs the request.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.schedule.DashboardOnCall;

public class RefreshDashboardOnCallHandler extends AbstractActionHandler<RefreshDashboardOnCallHandler, Void, DashboardOnCall> {

    public RefreshDashboardOnCallHandler() {
        setErrorMessageId(R.string.dashboard_request_fail);
    }

    @Override
    public void doExecute() {
        //Special rest request for prefetch data.
        PrefetchUtil.fetchDashboardOnCall(this, actionSource);
    }

    /**
     * Empty override so the base data-update step does nothing with the fetched on-call data.
     */
    @Override
    protected void handleDataUpdate(DashboardOnCall data) {
        //no-op
    }
}
