/*
 * Fetches the user's quiet hours with their timezone details, parsed into a QuietHoursWithTimezone
 * bean; no input is taken, so the handler passes null as its request value.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.user.QuietHoursWithTimezone;

public class GetQuietHoursWithDetailsHandler extends AbstractActionHandler<GetQuietHoursWithDetailsHandler, Void, QuietHoursWithTimezone> {

    public GetQuietHoursWithDetailsHandler()
    {
        super(null);
        // Registers the string resource the base handler uses as the error message when this
        // request fails.
        setErrorMessageId(R.string.preferences_quiet_hours_request_fail);
    }

    @Override
    protected void doExecute() {
        // The URL comes entirely from ParameterHelper, with no body parameters.
        withRequest(QuietHoursWithTimezone.class)
                .withUrl(ParameterHelper.createQuietHoursWithDetailsParameters());
    }
}
