/*
 * Holds an enabled flag and a list of QuietHoursItem time restrictions, with equality, hashing and
 * a deep copy over both. getDisplayText builds a sentence only when enabled is true and there is
 * exactly one item with no days; otherwise it returns an empty string. cloneMe copies each item
 * through its own cloneMe, so edits to the clone's items do not reach the original.
 */
package com.brinolix.opsgenie.beans.user;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class QuietHours {

	private boolean enabled;
	private List<QuietHoursItem> timeRestrictions = new ArrayList<QuietHoursItem>();
	
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public List<QuietHoursItem> getTimeRestrictions() {
		return timeRestrictions;
	}
	public void setTimeRestrictions(List<QuietHoursItem> timeRestrictions) {
		this.timeRestrictions = timeRestrictions;
	}
	
	public String getDisplayText() {
		String will = "You will receive notifications between ";
		String willnot = "You will not receive any notifications between ";	
		String quietHoursText = "";
		if (enabled && timeRestrictions != null && timeRestrictions.size() == 1 && !timeRestrictions.get(0).isDayOfWeek()) {
			QuietHoursItem item = timeRestrictions.get(0);
			// When start is after end, the text names the allowed window, end first. Start 22:00
			// (1320) and end 06:00 (360) gives "will receive notifications between", then the end
			// time, " - ", and the start time.
			if(item.getStartTimeInMinutes()>item.getEndTimeInMinutes()){
				quietHoursText = will + item.getTimeInterval(false);
			}
			else if(item.getEndTimeInMinutes()>item.getStartTimeInMinutes()){
				// When start is before end, e.g. 540 to 1020, the quiet window is stated start
				// first.
				quietHoursText = willnot + item.getTimeInterval(true);
			}else{
				// Equal start and end times use the whole-day resource string.
				quietHoursText = ResourceUtil.getString(R.string.quiet_hours_whole_day_toast);
			}
		}
		return quietHoursText;
	}
	
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if(this==o){result = true;}
		else{
			if(o== null || getClass()!= o.getClass()){result = false; }
			else{
				QuietHours that = (QuietHours)o;
				if (enabled==that.enabled){
					// List equality relies on QuietHoursItem.equals and needs the same order;
					// equal flags with different lists give false.
					result = timeRestrictions.equals(that.timeRestrictions);
				}
			}
		}
		return result;
	}
	
	public boolean isWeekday(){
		
		// True if any item has both days set; an empty list gives false.
		for (QuietHoursItem item : timeRestrictions) {
			if(item.isDayOfWeek()){return true;}
		}
		
		return false;
	}
	@Override
	public int hashCode() {
		
		int result = enabled ? 1 : 0;
		result = 31*result + timeRestrictions.hashCode();
		return result;
	}
	
	public QuietHours cloneMe() {
		QuietHours clone = new QuietHours();
		clone.setEnabled(this.enabled);
		ArrayList<QuietHoursItem> clonedItems = new ArrayList<QuietHoursItem>();

		for (QuietHoursItem item: timeRestrictions) {
			clonedItems.add(item.cloneMe());
		}
		clone.setTimeRestrictions(clonedItems);
		return clone;
	}
	
}
