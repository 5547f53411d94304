/*
 * Turns quiet hours off with a POST that has no body and reads the reply as plain text. It takes
 * no input, and a separate toast is set for success and for failure.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.action.request.volley.StringResponseParser;

public class DisableQuietHoursHandler extends AbstractUserActionHandler<DisableQuietHoursHandler, Void, String> {

    public DisableQuietHoursHandler() {
        super();
        setSuccessMessageId(R.string.quiet_hours_disabled_toast);
        setErrorMessageId(R.string.quiet_hours_disabled_fail_toast);
    }

    @Override
    protected void doExecute() {
        withRequest(new StringResponseParser())
                .withUrl(ParameterHelper.createDisableQuietHoursParameters());
    }
}
