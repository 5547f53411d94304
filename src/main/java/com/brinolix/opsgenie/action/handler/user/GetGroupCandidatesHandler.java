/*
 * Loads group candidates through PrefetchUtil, using one cache strategy both as the action
 * strategy and as the prefetch argument. A failure toast is the only message set.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.handler.CacheableActionStrategy;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.user.Group;

import java.util.List;

public class GetGroupCandidatesHandler extends AbstractActionHandler<GetGroupCandidatesHandler, Void, List<Group>>{
    /**
     * Field initializers run before the constructor body, so this instance exists when
     * setActionStrategy is called.
     */
    protected CacheableActionStrategy<List<Group>> cacheStrategy = new CacheableActionStrategy<>();

    public GetGroupCandidatesHandler() {
        super();
        setErrorMessageId(R.string.alert_get_group_candidates_fail_toast);
        setActionStrategy(cacheStrategy);
    }

    @Override
    protected void doExecute() {
        PrefetchUtil.getGroupCandidates(this, cacheStrategy, actionSource);
    }
}
