/*
 * Posts a custom on-call override for a schedule as JSON and uses the schedule's name in the
 * success text. The override object is the request payload, the schedule name is kept only for
 * that text, and the reply is parsed as a who-is-on-call wrapper.
 */
package com.brinolix.opsgenie.action.handler.schedule;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.schedule.ScheduleOverride;
import com.brinolix.opsgenie.beans.schedule.WhoIsOnCallResponse;

public class AddScheduleOverrideHandler extends AbstractActionHandler<AddScheduleOverrideHandler, ScheduleOverride, WhoIsOnCallResponse.WhoIsOnCallResponseWrapper> {

    /**
     * Display text only; it never reaches the request.
     */
    private final String scheduleName;

    public AddScheduleOverrideHandler(ScheduleOverride scheduleOverride, String scheduleName) {
        super(scheduleOverride);
        this.scheduleName = scheduleName;
        setSuccessMessageId(R.string.preferences_take_on_call);
        setErrorMessageId(R.string.preferences_take_on_call_fail);
    }


    @Override
    public void doExecute() {
        withRequest(WhoIsOnCallResponse.WhoIsOnCallResponseWrapper.class)
                .withUrl(ParameterHelper.createAddScheduleOverrideParameters())
                .withJsonBody(new Gson().toJson(requestedWith));
    }

    @Override
    protected String getSuccessMessageArgument(WhoIsOnCallResponse.WhoIsOnCallResponseWrapper response) {
        // For a schedule named Ops this yields "Ops for a custom time range" as the success
        // message argument.
        return scheduleName +" for a custom time range";
    }


    @Override
    protected int getMethod() {
        return Request.Method.POST;
    }
}
