/*
 * Pairs a schedule with the participants on call for it and filters such entries by text. matches
 * first checks the schedule name, then hands the filter to each participant's own recursive
 * matches. The nested wrapper holds a list of these responses and exposes it through getList.
 */
package com.brinolix.opsgenie.beans.schedule;

import com.brinolix.opsgenie.beans.Wrapper;

import java.util.List;

public class WhoIsOnCallResponse
{
    private List<WhoIsOnCallParticipant> participants;
    private WhoIsOnCallSchedule schedule;

    public List<WhoIsOnCallParticipant> getParticipants()
    {
        return participants;
    }

    public void setParticipants(List<WhoIsOnCallParticipant> participants)
    {
        this.participants = participants;
    }

    public WhoIsOnCallSchedule getSchedule()
    {
        return schedule;
    }

    public void setSchedule(WhoIsOnCallSchedule schedule)
    {
        this.schedule = schedule;
    }

    public boolean matches(String filter)
    {
        // Case-insensitive substring test on the schedule name, e.g. filter "Ops" matches
        // "ops-primary". A null schedule, name, filter or participants list throws
        // NullPointerException.
        if(schedule.getName().toLowerCase().contains(filter.toLowerCase()))
            return true;

        for (WhoIsOnCallParticipant participant : participants)
        {
            if(participant.matches(filter))
                return true;
        }
        return false;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing WhoIsOnCallResponse to be
     * created.
     */
    public class WhoIsOnCallResponseWrapper implements Wrapper<WhoIsOnCallResponse>
    {
        List<WhoIsOnCallResponse> whoIsOnCall;

        public List<WhoIsOnCallResponse> getList()
        {
            return whoIsOnCall;
        }

        public List<WhoIsOnCallResponse> getWhoIsOnCall()
        {
            return whoIsOnCall;
        }

        public void setWhoIsOnCall(List<WhoIsOnCallResponse> whoIsOnCallResponses)
        {
            whoIsOnCall = whoIsOnCallResponses;
        }
    }

}
