/*
 * Represents a schedule as an autocomplete item that the picker identifies by its name and types
 * as a SCHEDULE entity. A nested wrapper holds a list of candidate schedules.
 */
package com.brinolix.opsgenie.beans.user;

import com.brinolix.opsgenie.beans.IAutoCompleteItem;
import com.brinolix.opsgenie.beans.Wrapper;

import java.util.List;

public class Schedule implements IAutoCompleteItem {
    String id;
    String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * The identifier is the name, not the id, so two schedules with the same name give the same
     * identifier.
     */
    public String getIdentifier() {
        return name;
    }

    public CustomerEntityType getCustomerEntityType() {
        return CustomerEntityType.SCHEDULE;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class ScheduleCandidateWrapper implements Wrapper<Schedule> {

        private List<Schedule> schedules;

        /**
         * getList and getGroups return the same list, and setGroups is the only setter, so the
         * list stays null until setGroups is called.
         */
        public List<Schedule> getList() {
            return schedules;
        }

        public List<Schedule> getGroups() {
            return schedules;
        }

        public void setGroups(List<Schedule> groups) {
            this.schedules = groups;
        }
    }
}
