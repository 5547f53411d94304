/*
 * Extends Alert with lists of recipient users, log entries and notes, so one object carries the
 * alert fields and these three lists. Alert.update copies only Alert's own fields, so it never
 * merges these lists.
 */
package com.brinolix.opsgenie.beans.alert;

import com.brinolix.opsgenie.beans.user.Recipients;

import java.util.List;

public class AlertActionResponse extends Alert {
    private List<Recipients.User> recipients;
    private List<AlertLogsResponse.Log> logs;
    private List<AlertNotesResponse.Note> notes;

    public List<AlertLogsResponse.Log> getLogs() {
        return logs;
    }

    public void setLogs(List<AlertLogsResponse.Log> logs) {
        this.logs = logs;
    }

    public List<Recipients.User> getRecipients() {
        return recipients;
    }

    public void setRecipients(List<Recipients.User> recipients) {
        this.recipients = recipients;
    }

    public List<AlertNotesResponse.Note> getNotes() {
        return notes;
    }

    public void setNotes(List<AlertNotesResponse.Note> notes) {
        this.notes = notes;
    }
}
