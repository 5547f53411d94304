/*
 * Loads assign-candidate users through PrefetchUtil with a cache strategy, showing a failure toast
 * when the load fails.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.handler.CacheableActionStrategy;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.user.User;

import java.util.List;

public class GetAssignCandidatesHandler extends AbstractActionHandler<GetAssignCandidatesHandler, Void, List<User>> {
    /**
     * Created per handler and handed to PrefetchUtil on each doExecute.
     */
    protected CacheableActionStrategy<List<User>> cacheStrategy = new CacheableActionStrategy<>();


    public GetAssignCandidatesHandler() {
		setErrorMessageId(R.string.alert_get_assign_candidates_fail_toast);
    }

    @Override
    protected void doExecute() {
        PrefetchUtil.getAssignCandidates(this, cacheStrategy, actionSource);
    }
}
