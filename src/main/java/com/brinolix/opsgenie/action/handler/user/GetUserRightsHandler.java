/*
 * Loads the current user's rights, delivered as a map from names to boolean flags, by delegating
 * to PrefetchUtil with this handler, a CacheableActionStrategy over UserRights and the inherited
 * action source.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.handler.CacheableActionStrategy;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.user.UserRights;

import java.util.Map;

public class GetUserRightsHandler extends AbstractActionHandler<GetUserRightsHandler, Void, Map<String, Boolean>> {

    /**
     * Created once in the constructor; doExecute passes this instance on.
     */
    protected CacheableActionStrategy<UserRights> cacheStrategy;

    public GetUserRightsHandler() {
        this.cacheStrategy = new CacheableActionStrategy<UserRights>();

        setErrorMessageId(R.string.user_rights_fail_toast);
    }

    @Override
    protected void doExecute() {
        PrefetchUtil.getUserRights(this, cacheStrategy, actionSource);
    }
}
