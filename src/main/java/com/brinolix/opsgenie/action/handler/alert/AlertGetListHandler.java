/*
 * Loads one page of alerts for a filter through PrefetchUtil, using a cacheable strategy that is
 * shared with the base handler. The filter and page tuple builds the log tag, and the filter alone
 * fills the failure toast.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.handler.CacheableActionStrategy;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.AlertListPageFilterTuple;

import java.util.List;

public class AlertGetListHandler extends AbstractActionHandler<AlertGetListHandler, AlertListPageFilterTuple, List<Alert>> {

    /**
     * The same instance is handed to setActionStrategy and to PrefetchUtil, so both see one
     * strategy state.
     */
    private CacheableActionStrategy<List<Alert>> strategy = new CacheableActionStrategy<>();

    public AlertGetListHandler(AlertListPageFilterTuple requestedWith) {
        super(requestedWith);
        setErrorMessageId(R.string.alert_list_loading_fail);
        setActionStrategy(strategy);
    }

    @Override
    public void doExecute() {
        PrefetchUtil.getAlertList(this, requestedWith, strategy, actionSource);
    }

    @Override
    protected String getLogIdentifier() {
        // For filter open and page 2, the tag reads filter=open page=2.
        return "filter=" + requestedWith.getFilter() + " page=" + requestedWith.getPage();
    }

    @Override
    protected String getErrorMessageArgument() {
        return requestedWith.getFilter();
    }
}
