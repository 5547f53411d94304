/*
 * One time restriction: start and end hour and minute, plus optional one-indexed start and end
 * days, all stored as boxed Integers. An item counts as day-of-week only when both days are set;
 * otherwise it is a daily window. It is written to and read from Android Bundles under the key
 * constants, checks its ranges, formats its interval for QuietHours, and supports equality,
 * hashing and copying.
 */
package com.brinolix.opsgenie.beans.user;

import android.os.Bundle;

import com.brinolix.opsgenie.beans.Day;
import com.brinolix.opsgenie.util.CommonUtilities;

public class QuietHoursItem{
	
	private Integer startDay;
	private Integer startHour;
	private Integer startMinute;

	private Integer endDay;
	private Integer endHour;
	private Integer endMinute;
	
	public QuietHoursItem( Integer startDay, Integer startHour,
			Integer startMinute, Integer endDay, Integer endHour, Integer endMinute) {
		super();

		this.startDay = startDay;
		this.startHour = startHour;
		this.startMinute = startMinute;
		this.endDay = endDay;
		this.endHour = endHour;
		this.endMinute = endMinute;
	}
	
	/**
	 * Unboxes the field, so a null value throws NullPointerException. The other int getters behave
	 * the same way.
	 */
	public int getStartHour() {
		return startHour;
	}
	public void setStartHour(int startHour) {
		this.startHour = startHour;
	}
	public int getStartMinute() {
		return startMinute;
	}
	public void setStartMinute(int startMinute) {
		this.startMinute = startMinute;
	}
	public int getEndHour() {
		return endHour;
	}
	public void setEndHour(int endHour) {
		this.endHour = endHour;
	}
	public int getEndMinute() {
		return endMinute;
	}
	public void setEndMinute(int endMinute) {
		this.endMinute = endMinute;
	}
	public Day getStartDay() {
		return Day.fromOneIndexedDay(startDay);
	}

	/**
	 * A null Day clears the field, so the item stops being day-of-week.
	 */
	public void setStartDay(Day day) {
		this.startDay = day==null?null:day.toOneIndexedInt();
	}

	public Day getEndDay() {
		return Day.fromOneIndexedDay(endDay);
	}

	public void setEndDay(Day day) {
		this.endDay = day==null?null:day.toOneIndexedInt();
	}
	public static final String START_HOUR = "startHour";
	public static final String START_MINUTE = "startMinute";
	public static final String START_DAY = "startDay";
	public static final String END_DAY = "endDay";
	public static final String END_HOUR  ="endHour";
	public static final String END_MINUTE = "endMinute";
	
	/**
	 * Days are written only for day-of-week items, so a daily item's bundle has no day keys.
	 * fromBundle reads missing keys back as 0 and maps 0 to null.
	 */
	public Bundle getBundle(){
		Bundle bundle = new Bundle();
		bundle.putInt(START_HOUR, startHour);
		bundle.putInt(START_MINUTE, startMinute);
		bundle.putInt(END_HOUR, endHour);
		bundle.putInt(END_MINUTE, endMinute);
		if(isDayOfWeek()){
			bundle.putInt(START_DAY,  startDay);
			bundle.putInt(END_DAY, endDay);
		}
		return bundle;
	}
	
	
	public static QuietHoursItem fromBundle(Bundle bundle){
		QuietHoursItem item = null;
		if(bundle != null){
			// Bundle.getInt returns 0 for a missing key, and 0 is outside the one-indexed day
			// range, so 0 means no day here.
			Integer endDay = bundle.getInt(END_DAY);
			Integer startDay = bundle.getInt(START_DAY);

			if (Integer.valueOf(0).equals(endDay)){
				endDay = null;
			}
			if (Integer.valueOf(0).equals(startDay)){
				startDay = null;
			}
			item = new QuietHoursItem(startDay, bundle.getInt(START_HOUR), bundle.getInt(START_MINUTE), endDay, bundle.getInt(END_HOUR), bundle.getInt(END_MINUTE));
		}
		return item;
	}
	
	/**
	 * Hours must be 0..23, minutes 0..59 and any day that is present 1..7, because validateBetween
	 * excludes both bounds: (24, -1, 24) is false and (7, 0, 8) is true. A null hour or minute
	 * throws when unboxed.
	 */
	public boolean validate(){
		return validateTime(startHour, startMinute)
			&&
		validateTime(endHour, endMinute)
			&&
		(startDay == null || validateBetween(startDay, 0, 8))
			&&
		(endDay == null || validateBetween(endDay, 0, 8));
	}

	private boolean validateTime(int hour, int minute) {
		return validateBetween(hour, -1, 24)&& validateBetween(minute, -1, 60);
	}

	private boolean validateBetween(int val, int lower, int higher) {
		return val > lower && val < higher;
	}
	
	public boolean isDayOfWeek(){
		return startDay !=null && endDay != null;
	}
	
	public boolean isWholeDay(){
		// A daily window whose start equals its end, e.g. 00:00 to 00:00, counts as a whole day.
		return !isDayOfWeek() && CommonUtilities.equals(startHour, endHour) && CommonUtilities.equals(startMinute, endMinute);
	}
	@Override
	public String toString() {
		return "QuietHoursItem{" +
				", startHour=" + startHour +
				", startMinute=" + startMinute +
				", endHour=" + endHour +
				", endMinute=" + endMinute +
				'}';
	}
	
	/**
	 * Shows days only for day-of-week items. With startTimeFirst false, the end comes first: start
	 * 22:00 and end 06:00 give the end time, " - ", then the start time.
	 */
	protected String getTimeInterval(boolean startTimeFirst) {
		
		if(isDayOfWeek()){
			return getTimeInterval(startTimeFirst, true);
		}else{
			return getTimeInterval(startTimeFirst, false);
		}
	}

	private String getTimeInterval(boolean startTimeFirst, boolean showDay) {
		String startTimeStr = CommonUtilities.getTimeString(startHour, startMinute);
		String endTimeStr = CommonUtilities.getTimeString(endHour, endMinute);

		// The day getters run only when showDay is true, and the caller sets it only when both
		// days are present.
		String startDayStr = showDay?getStartDay().displayName() + " ":"";
		String endDayStr = showDay?getEndDay().displayName() + " ":"";
		
		String seperator = " - ";
		return startTimeFirst? startDayStr + startTimeStr + seperator + endDayStr + endTimeStr:
							   endDayStr + endTimeStr + seperator+ startDayStr + startTimeStr;
	}
	
	protected int getStartTimeInMinutes() {
		return getTimeInMinutes(startHour, startMinute);
	}

	protected int getEndTimeInMinutes() {
		return getTimeInMinutes(endHour, endMinute);
	}
	
	/**
	 * Minutes since midnight: 13:30 gives 13*60+30 = 810.
	 */
	private int getTimeInMinutes(int hour, int minute) {
		return hour*60+minute;
	}
	
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if(this==o){result = true;}
		else{
			if(o== null || getClass()!= o.getClass()){result = false; }
			else{
				QuietHoursItem item = (QuietHoursItem)o;
				// Hours and minutes are compared with equals on this item's boxed values, so a
				// null here throws. Days are compared null-safely.
				result = startHour.equals(item.startHour)
						&&
						startMinute.equals(item.startMinute)
						&&
						endHour.equals(item.endHour)
						&&
						endMinute.equals(item.endMinute)
						&&
						(startDay != null ? startDay.equals(item.startDay) : item.startDay == null)
						&&
						(endDay != null ? endDay.equals(item.endDay) : item.endDay == null);
			}
		}
		return result;
	}

	@Override
	public int hashCode() {

		int result = startHour.hashCode();
		result = 31 * result + startMinute.hashCode();
		result = 31 * result + endHour.hashCode();
		result = 31 * result + endMinute.hashCode();
		result = 31 * result + (startDay != null ? startDay.hashCode() : 0);
		result = 31 * result + (endDay != null ? endDay.hashCode() : 0);

		return result;
	}

	/**
	 * Times are always copied, but days only when the source has both. A daily source leaves the
	 * destination's days as they were, so a day-of-week destination stays day-of-week.
	 */
	public static void copy(QuietHoursItem destination, QuietHoursItem source) {
		destination.setStartHour(source.getStartHour());
		destination.setStartMinute(source.getStartMinute());
		destination.setEndHour(source.getEndHour());
		destination.setEndMinute(source.getEndMinute());
		if(source.isDayOfWeek()){
			destination.setStartDay(source.getStartDay());
			destination.setEndDay(source.getEndDay());
		}
	}
	
	public QuietHoursItem cloneMe() {
		return new QuietHoursItem(startDay, startHour, startMinute, endDay, endHour, endMinute);
	}
	/**
	 * A weekday item starts and ends on the first day of the week at 00:00; otherwise both days
	 * are null. In both cases start equals end, so the daily empty item passes isWholeDay.
	 */
	public static QuietHoursItem empty(boolean isWeekday) {
		Integer startDay = null;
		Integer endDay = null;
		if(isWeekday){
			startDay = endDay = Day.getFirstDayOfWeek().toOneIndexedInt();
		}
		return new QuietHoursItem(startDay, 0, 0, endDay, 0, 0);
	}
}
