/*
 * Unmutes the user's alerts with a request whose reply is parsed as a plain string, showing
 * separate success and failure messages.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.action.request.volley.StringResponseParser;

public class UnmuteHandler extends AbstractUserActionHandler<UnmuteHandler, Void, String> {

    /**
     * No request value is passed, so the base no-argument constructor runs.
     */
    public UnmuteHandler() {
        setSuccessMessageId(R.string.unmuted_alerts_toast);
        setErrorMessageId(R.string.unmute_alerts_fail_toast);
    }

    @Override
    protected void doExecute() {
        buildRequest(new StringResponseParser())
                .withUrl(ParameterHelper.createUnmuteParameters())
                .doRequest();
    }
}
