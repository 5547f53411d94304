/*
 * Fetches the user's call forwardings as a list wrapper. It has no input, requestedWith is null,
 * only a failure toast is set, and the HTTP method is not overridden here.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.user.Forwarding;

public class GetForwardingsHandler extends AbstractActionHandler<GetForwardingsHandler, Void, Forwarding.ForwardingListWrapper> {

    public GetForwardingsHandler() {
        super(null);
        setErrorMessageId(R.string.preferences_forwarding_rules_request_fail);
    }


    @Override
    protected void doExecute() {
        withRequest(Forwarding.ForwardingListWrapper.class).withUrl(ParameterHelper.createListForwardingsActionParams());
    }
}
