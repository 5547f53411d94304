/*
 * Pairs a Boolean showAll flag with a team name.
 */
package com.brinolix.opsgenie.beans.schedule;

public class WhoIsOnCallParams
{
    /**
     * Starts as true, so the no-argument constructor gives showAll true and a null team. The
     * two-argument constructor may store null here because the field is boxed.
     */
    private Boolean showAll=true;
    private String teamName;

    public WhoIsOnCallParams()
    {
    }

    public WhoIsOnCallParams(Boolean showAll, String teamName)
    {
        this.showAll = showAll;
        this.teamName = teamName;
    }

    public Boolean getShowAll()
    {
        return showAll;
    }

    public void setShowAll(Boolean showAll)
    {
        this.showAll = showAll;
    }

    public String getTeamName()
    {
        return teamName;
    }

    public void setTeamName(String teamName)
    {
        this.teamName = teamName;
    }
}
