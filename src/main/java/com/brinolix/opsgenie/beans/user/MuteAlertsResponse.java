/*
 * Holds one long, muteUntil, which is 0 until it is set.
 */
package com.brinolix.opsgenie.beans.user;

public class MuteAlertsResponse
{
    private long muteUntil;

    public long getMuteUntil()
    {
        return muteUntil;
    }

    public void setMuteUntil(long muteUntil)
    {
        this.muteUntil = muteUntil;
    }
}
