/*
 * Models a node in a tree of participants: name, type, id, escalation time and notify type
 * strings, an optional forwardedUser node and an optional list of child participants. matches
 * searches this tree depth-first, so a search string hits a node if it hits the node itself, its
 * forwarded user, or any nested participant at any depth.
 */
package com.brinolix.opsgenie.beans.schedule;

import java.util.List;

public class WhoIsOnCallParticipant
{
    public static final String USER = "user";
    public static final String TEAM = "team";
    public static final String ESCALATION = "escalation";
    /**
     * Upper case, unlike the three constants above; matches compares type case-insensitively.
     */
    public static final String SCHEDULE = "SCHEDULE";
    String name;
    String type;
    String id;
    String escalationTime;
    String notifyType;
    /**
     * Another participant node, searched by matches right after this node's own name and type.
     */
    WhoIsOnCallParticipant forwardedUser;
    List<WhoIsOnCallParticipant> participants;

    public WhoIsOnCallParticipant()
    {
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getEscalationTime()
    {
        return escalationTime;
    }

    public void setEscalationTime(String escalationTime)
    {
        this.escalationTime = escalationTime;
    }

    public String getNotifyType()
    {
        return notifyType;
    }

    public void setNotifyType(String notifyType)
    {
        this.notifyType = notifyType;
    }

    public WhoIsOnCallParticipant getForwardedUser()
    {
        return forwardedUser;
    }

    public void setForwardedUser(WhoIsOnCallParticipant forwardedUser)
    {
        this.forwardedUser = forwardedUser;
    }

    public List<WhoIsOnCallParticipant> getParticipants()
    {
        return participants;
    }

    public void setParticipants(List<WhoIsOnCallParticipant> participants)
    {
        this.participants = participants;
    }

    @Override
    public String toString()
    {
        return name;
    }

    /**
     * not precise match. checks the string against name and type,
     * then the forwarded user and the nested participants
     */
    public boolean matches(String string)
    {
        // The name test is a case-insensitive substring match and the type test is a
        // case-insensitive exact match. For "ali", the name "Alice" matches, but the type "user"
        // needs "user" or "USER". A null name, type or string throws NullPointerException.
        if (name.toLowerCase().contains(string.toLowerCase()) || type.toLowerCase().equals(string.toLowerCase()))
        {
            return true;
        }
        else if(forwardedUser != null && forwardedUser.matches(string))
        {
            return true;
        }
        else if(participants != null && !participants.isEmpty())
        {
            // Returns true at the first child whose own matches succeeds, and children recurse the
            // same way, so a hit at any depth counts.
            for (WhoIsOnCallParticipant participant : participants)
            {
                if(participant.matches(string))
                    return true;
            }
            return false;
        }
        return false;
    }
}
