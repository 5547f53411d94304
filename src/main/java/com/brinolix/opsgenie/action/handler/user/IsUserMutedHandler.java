/*
 * Asks the server whether the current user's alerts are muted and parses the reply into an
 * IsUserMutedAlertsResponse.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.user.IsUserMutedAlertsResponse;

/**
 * No constructor is declared, so the base no-argument constructor runs and no error message id is
 * set here.
 */
public class IsUserMutedHandler extends AbstractActionHandler<IsUserMutedHandler, Void, IsUserMutedAlertsResponse> {

    @Override
    protected void doExecute() {
        withRequest(IsUserMutedAlertsResponse.class)
                .withUrl(ParameterHelper.createIsUserMutedParameters());
    }
}
