/*
 * Lightweight IAlertIdentifier built either from an id and message or from a tiny id alone.
 * Whichever fields the chosen constructor skips keep their empty-string defaults, so their getters
 * return empty strings rather than null.
 */
package com.brinolix.opsgenie.beans.alert;

import com.brinolix.opsgenie.beans.IAlertIdentifier;

public class AlertIdentifier implements IAlertIdentifier{

    private String id="";
    private String message="";
    private String tinyId="";

    /**
     * Private and reached only through this() in the public constructors, so every instance comes
     * from one of them.
     */
    private AlertIdentifier() {
    }

    public AlertIdentifier(String id, String message) {
        this();
        this.id = id;
        this.message = message;
    }

    public AlertIdentifier(String tinyId) {
        this();
        this.tinyId = tinyId;
    }

    @Override
    public String getId() {
        return id;
    }


    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getTinyId() {
        return tinyId;
    }

    public void setTinyId(String tinyId) {
        this.tinyId = tinyId;
    }

    @Override
    public String toString() {
        return "AlertIdentifier{" +
                "id='" + id + '\'' +
                ", message='" + message + '\'' +
                ", tinyId='" + tinyId + '\'' +
                '}';
    }
}
