/*
 * Deletes a call forwarding by its id with a POST and reads the reply as plain text. The
 * forwarding object supplies both the id in the URL and the target user named in the failure
 * message; no success toast is set.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.action.request.volley.StringResponseParser;
import com.brinolix.opsgenie.beans.user.Forwarding;

public class DeleteForwardingHandler extends AbstractUserActionHandler<DeleteForwardingHandler, Forwarding, String> {

    public DeleteForwardingHandler(Forwarding forwarding) {
        super(forwarding);
        setErrorMessageId(R.string.preferences_enable_preference_fail);
    }

    @Override
    protected void doExecute() {
        withRequest(new StringResponseParser())
                .withUrl(ParameterHelper.createDeleteForwardingActionParams(requestedWith.getId()));
    }

    @Override
    protected String getErrorMessageArgument() {
        return requestedWith.getToUser();
    }
}
