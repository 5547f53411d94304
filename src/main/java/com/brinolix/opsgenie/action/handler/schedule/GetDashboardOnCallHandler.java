/*
 * Fetches dashboard on-call data through PrefetchUtil with a cache-aware strategy, replacing the
 * doExecute of the refresh handler it extends.
 */
package com.brinolix.opsgenie.action.handler.schedule;

import com.brinolix.opsgenie.action.handler.CacheableActionStrategy;
import com.brinolix.opsgenie.action.handler.user.RefreshDashboardOnCallHandler;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.schedule.DashboardOnCall;

public class GetDashboardOnCallHandler extends RefreshDashboardOnCallHandler {
    /**
     * Field initializers run before the constructor body, so setActionStrategy receives the same
     * instance that doExecute later hands to PrefetchUtil.
     */
    private CacheableActionStrategy<DashboardOnCall> strategy = new CacheableActionStrategy<DashboardOnCall>();
    public GetDashboardOnCallHandler()
    {
        setActionStrategy(strategy);
    }

    @Override
    public void doExecute() {
        PrefetchUtil.getDashboardOnCall(this, strategy, actionSource);
    }
}
