/*
 * Represents a team as an autocomplete item that the picker identifies by its name and types as a
 * TEAM entity. A nested wrapper carries a list of candidate teams.
 */
package com.brinolix.opsgenie.beans.user;

import com.brinolix.opsgenie.beans.IAutoCompleteItem;
import com.brinolix.opsgenie.beans.Wrapper;

import java.util.List;

public class Team implements IAutoCompleteItem {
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
     * Returns the name rather than the id, so teams that share a name also share an identifier.
     */
    public String getIdentifier() {
        return name;
    }

    public CustomerEntityType getCustomerEntityType() {
        return CustomerEntityType.TEAM;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class TeamCandidateWrapper implements Wrapper<Team> {

        private List<Team> teams;

        public void setTeams(List<Team> teams) {
            this.teams = teams;
        }

        /**
         * getList and getTeamList both return the list given to setTeams, which is null until that
         * setter runs.
         */
        public List<Team> getList() {
            return teams;
        }

        public List<Team> getTeamList() {
            return teams;
        }
    }
}
