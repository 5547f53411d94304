/*
 * Keeps two copies of the quiet-hours settings: the last known server state and a local copy that
 * edits change. Each kind of edit is a small inner class that acts on the local copy. isChanged
 * compares the two copies so the screen can tell whether there is anything to apply or cancel.
 * Editing an existing entry takes two calls: startModify to remember it, then endModify with the
 * new values.
 */
package com.brinolix.opsgenie.view.quietHours;

import com.brinolix.opsgenie.beans.user.QuietHours;
import com.brinolix.opsgenie.beans.user.QuietHoursItem;
import com.brinolix.opsgenie.util.CommonUtilities;

import java.util.ArrayList;
import java.util.Collections;

public class QuietHoursModifyManager {
    protected QuietHours serverQuietHours;
    protected QuietHours localQuietHours;
    protected String timezone;

    private Modify modifyAction;

    public QuietHoursModifyManager(QuietHours quietHours, String timezone){
        setQuietHours(quietHours);
        this.timezone = timezone;
    }

    public <T> void startModify(QuietHoursItem item){
        modifyAction = new Modify(item);
    }

    public <T> void endModify(QuietHoursItem item){
        // Without a prior startModify, endModify does nothing.
        if(modifyAction != null)
            modifyAction.apply(item);
    }

    public <T> void enable(boolean enable){
        new EnableDisable().apply(enable);
    }

    public <T> void add(QuietHoursItem item){
        new Add().apply(item);
    }

    public <T> void remove(QuietHoursItem item){
        new Delete().apply(item);
    }

    /**
     * Discards local edits by recloning the server state.
     */
    public <T> void cancel(){
        localQuietHours = serverQuietHours.cloneMe();
    }

    public boolean isChanged() {
        return !CommonUtilities.equals(localQuietHours, serverQuietHours);
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * The local copy is replaced only when it holds no unsaved edits, so a server update keeps
     * pending work; the server copy is always replaced.
     */
    public void setQuietHours(QuietHours serverQuietHours) {
        if(!isChanged())
            this.localQuietHours = serverQuietHours.cloneMe();
        this.serverQuietHours = serverQuietHours.cloneMe();
    }

    public class EnableDisable {
        public void apply(Boolean enabled) {
            localQuietHours.setEnabled(enabled);
        }
    }

    public class Modify{
        QuietHoursItem item;
        public Modify(QuietHoursItem item){
            this.item = item;
        }
        public void apply(QuietHoursItem newItem){
            // For the same kind of entry, values are copied between the remembered entry and the
            // new one. Switching between time-of-day and day-of-week replaces the whole list with
            // the new entry alone.
            if(item.isDayOfWeek() == newItem.isDayOfWeek())
                QuietHoursItem.copy(item, newItem);
            else
                localQuietHours.setTimeRestrictions(new ArrayList<>(Collections.singleton(newItem)));
        }
    }

    public class Add{
        public void apply(QuietHoursItem newItem){
            // A day-of-week entry is appended only when the list is already day-of-week; any other
            // case replaces the list with the new entry alone, so adding keeps a single kind.
            if(localQuietHours.isWeekday() == newItem.isDayOfWeek() && localQuietHours.isWeekday())
                localQuietHours.getTimeRestrictions().add(newItem);
            else
                localQuietHours.setTimeRestrictions(new ArrayList<>(Collections.singleton(newItem)));
        }
    }

    public class Delete{
        public void apply(QuietHoursItem item){
            localQuietHours.getTimeRestrictions().remove(item);
        }
    }
}
