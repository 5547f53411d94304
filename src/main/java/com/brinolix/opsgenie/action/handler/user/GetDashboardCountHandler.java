/*
 * Gets dashboard counts through PrefetchUtil with a cache-aware strategy, replacing the doExecute
 * of the refresh handler it extends.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.action.handler.CacheableActionStrategy;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.user.DashboardCounts;

public class GetDashboardCountHandler extends RefreshDashboardCountsHandler {
    /**
     * Set up before the constructor body runs, so setActionStrategy and doExecute share one
     * instance.
     */
    private CacheableActionStrategy<DashboardCounts> strategy = new CacheableActionStrategy<DashboardCounts>();
    public GetDashboardCountHandler()
    {
        setActionStrategy(strategy);
    }

    @Override
    public void doExecute() {
        PrefetchUtil.getDashboardCounts(this, strategy, actionSource);
    }
}
