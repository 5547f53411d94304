/*
 * Loads escalation candidates through PrefetchUtil, registering one cache strategy as the action
 * strategy and handing that same object to the prefetch call. Only a failure toast is configured.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.handler.CacheableActionStrategy;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.user.Escalation;

import java.util.List;

public class GetEscalationCandidatesHandler extends AbstractActionHandler<GetEscalationCandidatesHandler, Void, List<Escalation>> {
    /**
     * Initialized before the constructor body, so setActionStrategy gets a non-null instance.
     */
    protected CacheableActionStrategy<List<Escalation>> cacheStrategy = new CacheableActionStrategy<>();

    public GetEscalationCandidatesHandler() {
        super();
        setErrorMessageId(R.string.alert_get_escalation_candidates_fail_toast);
        setActionStrategy(cacheStrategy);
    }

    @Override
    protected void doExecute() {
        PrefetchUtil.getEscalationCandidates(this, cacheStrategy, actionSource);
    }
}
