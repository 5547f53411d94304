/*
 * Loads one alert's details through PrefetchUtil with a cacheable strategy, and inherits
 * everything else from the refresh handler.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.brinolix.opsgenie.action.handler.CacheableActionStrategy;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;

public class AlertGetHandler extends AlertRefreshHandler {

    /**
     * The same strategy instance is registered with the base class and passed to PrefetchUtil, so
     * both work on one shared state.
     */
    private CacheableActionStrategy<Alert> strategy = new CacheableActionStrategy<>();

    public AlertGetHandler(IAlertIdentifier requestedWith) {
        super(requestedWith);
        setActionStrategy(strategy);
    }

    @Override
    public void doExecute() {
        PrefetchUtil.getAlertDetails(this, requestedWith, strategy, actionSource);
    }

}
