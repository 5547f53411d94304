/*
 * Mutes the user's alerts for a number of minutes and parses the reply into a MuteAlertsResponse,
 * with separate success and failure messages.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.user.MuteAlertsResponse;

public class MuteHandler extends AbstractUserActionHandler<MuteHandler, String, MuteAlertsResponse> {

    /**
     * minutes stays a string and is put into the URL as given; nothing here parses or range-checks
     * it.
     */
    public MuteHandler(String minutes) {
        super(minutes);

        setSuccessMessageId(R.string.muted_alerts_toast);
        setErrorMessageId(R.string.muted_alerts_fail_toast);
    }

    @Override
    protected void doExecute() {
        withRequest(MuteAlertsResponse.class)
                .withUrl(ParameterHelper.createMuteParameters(requestedWith));
    }
}
