/*
 * Loads the schedules that can be picked as candidates by handing this handler, a
 * CacheableActionStrategy and the inherited action source to PrefetchUtil. The strategy is
 * installed as the handler's action strategy and is the same object PrefetchUtil receives.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.handler.CacheableActionStrategy;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.user.Schedule;

import java.util.List;

public class GetScheduleCandidatesHandler extends AbstractActionHandler<GetScheduleCandidatesHandler, Void, List<Schedule>> {

    /**
     * Held as a field so doExecute can give PrefetchUtil the very instance installed in the
     * constructor.
     */
    protected CacheableActionStrategy<List<Schedule>> cacheStrategy;

    public GetScheduleCandidatesHandler() {
        cacheStrategy = new CacheableActionStrategy<List<Schedule>>();

        setErrorMessageId(R.string.alert_get_schedule_candidates_fail_toast);
        setActionStrategy(cacheStrategy);
    }

    @Override
    protected void doExecute() {
        PrefetchUtil.getScheduleCandidates(this, cacheStrategy, actionSource);
    }
}
