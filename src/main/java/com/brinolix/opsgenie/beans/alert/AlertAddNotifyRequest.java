/*
 * Mutable request carrying an alert id, a notify value, a type and a bulk flag. Setters return
 * this, so calls chain after either constructor. The two-argument constructor fills only notify
 * and type, leaving alertId and isBulk null until set. equals, hashCode and toString all cover the
 * same four fields.
 */
package com.brinolix.opsgenie.beans.alert;

public class AlertAddNotifyRequest {

    private String alertId;
    private String notify;
    private String type;
    /**
     * Boxed Boolean, so it has three states, and equals treats null and false as different values.
     */
    private Boolean isBulk;

    public AlertAddNotifyRequest(String notify,String type){
        this.notify = notify;
        this.type = type;
    }

    public AlertAddNotifyRequest(){
    }

    public String getAlertId() {
        return alertId;
    }

    public AlertAddNotifyRequest setAlertId(String alertId) {
        this.alertId = alertId;
        return this;
    }

    public String getNotify() {
        return notify;
    }

    public AlertAddNotifyRequest setNotify(String notify) {
        this.notify = notify;
        return this;
    }

    public String getType() {
        return type;
    }

    public AlertAddNotifyRequest setType(String type) {
        this.type = type;
        return this;
    }

    public Boolean getBulk() {
        return isBulk;
    }

    public AlertAddNotifyRequest setBulk(Boolean bulk) {
        isBulk = bulk;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        AlertAddNotifyRequest that = (AlertAddNotifyRequest) o;

        if (alertId != null ? !alertId.equals(that.alertId) : that.alertId != null) return false;
        if (notify != null ? !notify.equals(that.notify) : that.notify != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        return isBulk != null ? isBulk.equals(that.isBulk) : that.isBulk == null;

    }

    @Override
    public int hashCode() {
        // Null fields hash to 0, and each step multiplies by 31 before adding the next field. This
        // uses the same fields as equals, so equal requests get equal hashes.
        int result = alertId != null ? alertId.hashCode() : 0;
        result = 31 * result + (notify != null ? notify.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (isBulk != null ? isBulk.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AlertAddNotifyRequest{" +
                "alertId='" + alertId + '\'' +
                ", notify='" + notify + '\'' +
                ", type='" + type + '\'' +
                ", isBulk=" + isBulk +
                '}';
    }
}
