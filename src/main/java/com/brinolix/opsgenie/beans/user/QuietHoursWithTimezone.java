/*
 * Pairs a user's quiet-hours setting with the time zone id it applies in, and gives value equality
 * over both fields plus a copy method. Both equals and hashCode dereference timeZone and
 * quietHours, so both must be set before the object is compared or put in a hash collection.
 */
package com.brinolix.opsgenie.beans.user;

public class QuietHoursWithTimezone {
    /**
     * User time zone id
     */
    private String timeZone;

    private QuietHours quietHours;

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public QuietHours getQuietHours() {
        return quietHours;
    }

    public void setQuietHours(QuietHours quietHours) {
        this.quietHours = quietHours;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuietHoursWithTimezone that = (QuietHoursWithTimezone) o;

        if (!timeZone.equals(that.timeZone)) return false;
        return quietHours.equals(that.quietHours);

    }

    @Override
    public int hashCode() {
        int result = timeZone.hashCode();
        result = 31 * result + quietHours.hashCode();
        return result;
    }

    /**
     * The copy shares the immutable time zone string, but it takes quietHours from
     * QuietHours.cloneMe instead of sharing the field.
     */
    public QuietHoursWithTimezone cloneMe() {
        QuietHoursWithTimezone clone = new QuietHoursWithTimezone();
        clone.setTimeZone(timeZone);
        clone.setQuietHours(quietHours.cloneMe());
        return clone;
    }
}
