/*
 * Loads the users that can be picked as recipients by handing this handler, a
 * CacheableActionStrategy and the inherited action source to PrefetchUtil, which does the fetch.
 * The same strategy instance is also installed as this handler's action strategy, so both sides
 * share it.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.handler.CacheableActionStrategy;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.user.User;

import java.util.List;

public class GetRecipientCandidatesHandler extends AbstractActionHandler<GetRecipientCandidatesHandler, Void, List<User>> {

    /**
     * Kept as a field because doExecute passes this same instance on to PrefetchUtil.
     */
    protected CacheableActionStrategy<List<User>> cacheStrategy;

    public GetRecipientCandidatesHandler() {
        cacheStrategy = new CacheableActionStrategy<List<User>>();

        setErrorMessageId(R.string.alert_get_recipient_candidates_fail_toast);
        setActionStrategy(cacheStrategy);
    }

    @Override
    protected void doExecute() {
        // actionSource is inherited and passed through unchanged.
        PrefetchUtil.getRecipientCandidates(this, cacheStrategy, actionSource);
    }
}
