/*
 * Asks who is on call for the given parameters and parses the reply as a who-is-on-call wrapper.
 * The parameters go into the URL, only a failure toast is set, and the HTTP method is left to the
 * base class.
 */
package com.brinolix.opsgenie.action.handler.schedule;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.schedule.WhoIsOnCallParams;
import com.brinolix.opsgenie.beans.schedule.WhoIsOnCallResponse;

public class WhoIsOnCallHandler extends AbstractActionHandler<WhoIsOnCallHandler, WhoIsOnCallParams, WhoIsOnCallResponse.WhoIsOnCallResponseWrapper> {
    public WhoIsOnCallHandler(WhoIsOnCallParams whoIsOnCallParams) {
        super(whoIsOnCallParams);
        setErrorMessageId(R.string.preferences_schedules_request_fail);
    }


    @Override
    public void doExecute() {
        withRequest(WhoIsOnCallResponse.WhoIsOnCallResponseWrapper.class)
                .withUrl(ParameterHelper.createWhoIsOnCallParameters(requestedWith));
    }
}
