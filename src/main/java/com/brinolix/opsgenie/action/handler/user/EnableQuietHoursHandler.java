/*
 * Turns quiet hours on by posting the given QuietHours settings as a JSON body, and parses the
 * reply as quiet hours with a timezone. Success and failure each have their own toast.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.google.gson.Gson;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.user.QuietHours;
import com.brinolix.opsgenie.beans.user.QuietHoursWithTimezone;

public class EnableQuietHoursHandler extends AbstractUserActionHandler<EnableQuietHoursHandler, QuietHours, QuietHoursWithTimezone> {
    public EnableQuietHoursHandler(QuietHours settings) {
        super(settings);
        setSuccessMessageId(R.string.quiet_hours_enabled_toast);
        setErrorMessageId(R.string.quiet_hours_enabled_fail_toast);
    }


    @Override
    protected void doExecute() {
        withRequest(QuietHoursWithTimezone.class)
                .withUrl(ParameterHelper.createEnableQuietHoursUrl())
                .withJsonBody(new Gson().toJson(requestedWith));
    }
}
