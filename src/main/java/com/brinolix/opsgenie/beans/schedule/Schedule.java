/*
 * Holds one schedule entry, a day-of-month number and a list of Rule layers. The nested
 * ScheduleWrapper carries a timeline list of these entries plus a time-zone string, and hands that
 * list to generic Wrapper code through getList.
 */
package com.brinolix.opsgenie.beans.schedule;

import com.brinolix.opsgenie.beans.Wrapper;
import com.brinolix.opsgenie.beans.user.Rule;

import java.util.List;

public class Schedule
{
    private int dayOfMonth;
	private List<Rule> layers;

    public List<Rule> getLayers() {
        return layers;
    }

    public void setLayers(List<Rule> layers) {
        this.layers = layers;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public static class ScheduleWrapper implements Wrapper<Schedule>
	{
		private List<Schedule> timeline;
        private String timeZoneMyOnCall;

		public List<Schedule> getTimeline()
        {
			return timeline;
		}

		public void setTimeline(List<Schedule> timeline)
        {
			this.timeline = timeline;
		}

		/**
		 * Returns the same list reference as getTimeline, since both read the timeline field.
		 */
		public List<Schedule> getList()
        {
			return timeline;
		}

        public String getTimeZoneMyOnCall() {
            return timeZoneMyOnCall;
        }

        public void setTimeZoneMyOnCall(String timeZoneMyOnCall) {
            this.timeZoneMyOnCall = timeZoneMyOnCall;
        }
    }
	
}
