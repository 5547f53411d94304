/*
 * Requests the timeline described by a ScheduleTimelineRequest and parses it into a schedule
 * wrapper. Only a failure toast is set, and the data-update hook is overridden with an empty body,
 * so the response updates nothing here.
 */
package com.brinolix.opsgenie.action.handler.schedule;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.schedule.Schedule;
import com.brinolix.opsgenie.beans.schedule.ScheduleTimelineRequest;

public class GetScheduleTimelineHandler extends AbstractActionHandler<GetScheduleTimelineHandler, ScheduleTimelineRequest, Schedule.ScheduleWrapper> {
    public GetScheduleTimelineHandler(ScheduleTimelineRequest timelineRequest) {
        super(timelineRequest);
        setErrorMessageId(R.string.preferences_schedules_request_fail);
    }

    @Override
    public void doExecute() {
        withRequest(Schedule.ScheduleWrapper.class)
                .withUrl(ParameterHelper.createScheduleTimelineParameters(requestedWith));
    }


    /**
     * The empty override means an arriving wrapper triggers no store or pool update in this
     * handler.
     */
    @Override
    protected void handleDataUpdate(Schedule.ScheduleWrapper scheduleWrapper) {

    }
}
