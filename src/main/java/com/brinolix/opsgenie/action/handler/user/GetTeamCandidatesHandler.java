/*
 * Loads the teams that can be picked as candidates by delegating to PrefetchUtil with this
 * handler, a CacheableActionStrategy and the inherited action source. The strategy is created once
 * per handler and reused on each execute.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.handler.CacheableActionStrategy;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.user.Team;
import com.brinolix.opsgenie.beans.user.User;

import java.util.List;

public class GetTeamCandidatesHandler extends AbstractActionHandler<GetTeamCandidatesHandler, Void, List<Team>> {

    /**
     * Created in the constructor and handed to PrefetchUtil on every doExecute call.
     */
    protected CacheableActionStrategy<List<User>> cacheStrategy;

    public GetTeamCandidatesHandler() {
        cacheStrategy = new CacheableActionStrategy<List<User>>();

        setErrorMessageId(R.string.alert_get_team_candidates_fail_toast);
    }

    @Override
    protected void doExecute() {
        PrefetchUtil.getTeamCandidates(this, cacheStrategy, actionSource);
    }
}
