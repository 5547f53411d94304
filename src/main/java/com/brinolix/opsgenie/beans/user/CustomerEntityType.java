/*
 * Lists entity kinds, each with a short code value and a display word, and toString returns the
 * display word. fromValue and fromDisplay look a kind up by exact, case-sensitive match on one of
 * these two strings.
 */
package com.brinolix.opsgenie.beans.user;

public enum CustomerEntityType {
    USER("usr", "user"), GROUP("gr", "group"), ESCALATION("esc", "escalation"),
    SCHEDULE("sch", "schedule"), TEAM("team", "team"), SCHEDULE_RULE("sched_rule", "rule");


    private final String value;
    private final String display;

    private CustomerEntityType(String value, String display) {
        this.value = value;
        this.display = display;
    }

    public String value() {
        return value;
    }

    public String display() {
        return display;
    }

    @Override
    public String toString()
    {
        return display();
    }

    public static CustomerEntityType fromValue(String value) {
        if(value != null){
            for (CustomerEntityType en: values())
            {
                if (en.value().equals(value))
                {
                    return en;
                }
            }
        }
        // Unknown or null codes fall back to USER rather than failing, so fromValue("xyz") and
        // fromValue(null) both return USER.
        return USER;
    }
    
    public static CustomerEntityType fromDisplay(String display)throws IllegalArgumentException {
        if(display != null){
            for (CustomerEntityType en: values())
            {
                if (en.display().equals(display))
                {
                    return en;
                }
            }
        }
        // Unlike fromValue, a null or unknown display word throws. fromDisplay("Rule") fails
        // because matching is case-sensitive, while "rule" gives SCHEDULE_RULE.
        throw new IllegalArgumentException("Invalid entity type ["+display+"].");
    }
}
