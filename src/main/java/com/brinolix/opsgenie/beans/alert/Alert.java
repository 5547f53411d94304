/*
 * Holds one alert's state as a mutable bean, with nested beans for conference call setups,
 * attachments and a list wrapper. createdAt feeds two caches by length: setCreatedAt passes it
 * through updateShortAndLongCreatedAts, which puts values under four characters in shortCreatedAt
 * and longer ones in longCreatedAt. The two cache getters fall back to createdAt when their cache
 * is null. The status display methods combine status, acknowledged and snoozed into label strings.
 * update merges a newer Alert into this one field by field instead of replacing the object.
 */
package com.brinolix.opsgenie.beans.alert;

import android.text.TextUtils;

import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.Wrapper;
import com.brinolix.opsgenie.util.ErrorUtil;

import java.util.List;
import java.util.Map;

public class Alert implements IAlertIdentifier {
    /**
     * Log tag passed to ErrorUtil.logException by getShortCreatedAt and getLongCreatedAt.
     */
    public static final String TAG = "Alert";
    private String tinyId;
    private String id;
    private String message;
    private String alias;
    private String description;
    private String source;
    private String entity;
    private Status status;
    private List<String> teams;
    private String _owner;
    private String owner;
    /**
     * update keeps the larger of the current and incoming count, so a merge never lowers it; only
     * setCount can.
     */
    private int count;
    private String createdAt;
    /**
     * Only the cache matching the new createdAt's length is written on each change, so the other
     * may still hold an earlier value: setting a three-character createdAt and then a
     * ten-character one leaves shortCreatedAt at the first value and longCreatedAt at the second.
     */
    private String shortCreatedAt;
    private String longCreatedAt;
    private long insertedAt;
    private String updatedAtFormatted;
    private String lastOccuredAt;
    private boolean acknowledged;
    private boolean isSeen;
    /**
     * Starts false; only setAlertDetailsFetched changes it.
     */
    private boolean isAlertDetailsFetched = false;
    private List<String> tag;
    private boolean snoozed;
    private String snoozedUntil;
    private List<String> escalationIds;
    private List<String> actions;
    private Map<String, String> details;
    private List<Attachment> attachments;
    private List<ConferenceCallSetupList> conferenceCallSetupList;
    private String integrationType;
    private String integrationName;
    private String timeZoneInfo;

    public boolean isAlertDetailsFetched() {
        return isAlertDetailsFetched;
    }

    public void setAlertDetailsFetched(boolean alertDetailsFetched) {
        isAlertDetailsFetched = alertDetailsFetched;
    }

    @Override
    public String getTinyId() {
        return tinyId;
    }

    public void setTinyId(String tinyId) {
        this.tinyId = tinyId;
    }

    /**
     * A null status is also possible, and the display methods treat it differently:
     * getStatusDisplay shows it as Closed, getListStatusDisplay takes the open branch.
     */
    public enum Status {
        open, closed
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getInsertedAt() {
        return insertedAt;
    }

    public void setInsertedAt(long insertedAt) {
        this.insertedAt = insertedAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String get_owner() {
        return _owner;
    }

    public void set_owner(String _owner) {
        this._owner = _owner;
    }

    /**
     * Does nothing when createdAt is null. The cut is at four characters: length 3 goes to
     * shortCreatedAt, length 4 to longCreatedAt, and the other cache is not cleared.
     */
    public void updateShortAndLongCreatedAts() {
        if (this.createdAt != null) {
            if (this.createdAt.length() < 4) {
                this.shortCreatedAt = this.createdAt;
            } else {
                this.longCreatedAt = this.createdAt;
            }
        }
    }

    public List<String> getTeams() {
        return teams;
    }

    public void setTeams(List<String> teams) {
        this.teams = teams;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        // Runs after the assignment so the caches follow the new value, not the previous one.
        updateShortAndLongCreatedAts();
    }

    public String getUpdatedAtFormatted() {
        return updatedAtFormatted;
    }

    public void setUpdatedAtFormatted(String updatedAtFormatted) {
        this.updatedAtFormatted = updatedAtFormatted;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public List<String> getActions() {
        return actions;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public Map<String, String> getDetails() {
        return details;
    }


    public String getSnoozedUntil() {
        return snoozedUntil;
    }

    public void setSnoozedUntil(String snoozedUntil) {
        this.snoozedUntil = snoozedUntil;
    }

    public boolean isSnoozed() {
        return snoozed;
    }

    public void setSnoozed(boolean snoozed) {
        this.snoozed = snoozed;
    }

    public String getLastOccuredAt() {
        return lastOccuredAt;
    }

    public void setLastOccuredAt(String lastOccuredAt) {
        this.lastOccuredAt = lastOccuredAt;
    }

    public List<String> getEscalationIds() {
        return escalationIds;
    }

    public void setEscalationIds(List<String> escalationIds) {
        this.escalationIds = escalationIds;
    }

    public String getIntegrationType() {
        return integrationType;
    }

    public void setIntegrationType(String integrationType) {
        this.integrationType = integrationType;
    }

    public String getIntegrationName() {
        return integrationName;
    }

    public void setIntegrationName(String integrationName) {
        this.integrationName = integrationName;
    }

    public String getTimeZoneInfo() {
        return timeZoneInfo;
    }

    public void setTimeZoneInfo(String timeZoneInfo) {
        this.timeZoneInfo = timeZoneInfo;
    }

    public void setDetails(Map<String, String> details) {
        this.details = details;
    }

    /**
     * Lazily copies createdAt into a null cache whatever its length, and logs when createdAt is
     * null or four characters or longer. Never returns null: with createdAt null the cache stays
     * null, so the method returns an empty string and logs again on every call. Example: a
     * ten-character createdAt leaves shortCreatedAt null, so the first call copies that value in
     * and logs once, and later calls return it without logging.
     */
    public String getShortCreatedAt() {
        if (shortCreatedAt == null) {
            shortCreatedAt = this.createdAt;
            if (this.createdAt == null || this.createdAt.length() >= 4) {
                ErrorUtil.logException(TAG, "getShortCreatedAt createdAt is expected to be lower than length of 3. createdAt: " + createdAt + " longCreatedAt: " + longCreatedAt);
            }
        }
        return shortCreatedAt == null ? "" : shortCreatedAt;
    }

    /**
     * Mirror of getShortCreatedAt: fills a null cache from createdAt, logs when createdAt is null
     * or shorter than four characters, and returns an empty string instead of null.
     */
    public String getLongCreatedAt() {
        if (this.longCreatedAt == null) {
            this.longCreatedAt = createdAt;
            if (this.createdAt == null || this.createdAt.length() < 4) {
                ErrorUtil.logException(TAG, "getLongCreatedAt createdAt is expected to be greater than length of 3. createdAt: " + createdAt + " longCreatedAt: " + longCreatedAt);
            }
        }
        return this.longCreatedAt == null ? "" : this.longCreatedAt;
    }


    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public List<ConferenceCallSetupList> getConferenceCallSetupList() {
        return conferenceCallSetupList;
    }

    public void setConferenceCallSetupList(List<ConferenceCallSetupList> conferenceCallSetupList) {
        this.conferenceCallSetupList = conferenceCallSetupList;
    }

    /**
     * getFormatedCallNumbers and setFormatedCallNumbers read and write the formattedCallNumbers
     * field, though their names are spelled differently.
     */
    public static class ConferenceCallSetupList {
        private String id;
        private String accessCode;
        private String name;
        private List<String> formattedCallNumbers;
        private List<String> callNumbers;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccessCode() {
            return accessCode;
        }

        public void setAccessCode(String accessCode) {
            this.accessCode = accessCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getFormatedCallNumbers() {
            return formattedCallNumbers;
        }

        public void setFormatedCallNumbers(List<String> formatedCallNumbers) {
            this.formattedCallNumbers = formatedCallNumbers;
        }

        public List<String> getCallNumbers() {
            return callNumbers;
        }

        public void setCallNumbers(List<String> callNumbers) {
            this.callNumbers = callNumbers;
        }
    }

    /**
     * Holds a name and URL for one attachment, with no validation.
     */
    public static class Attachment {
        private String url;
        private String name;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * getList and getAlerts return the same list reference, and timeZoneInfo travels alongside it.
     */
    public static class AlertListWrapper implements Wrapper<Alert> {
        private List<Alert> alerts;
        private String timeZoneInfo;

        public List<Alert> getAlerts() {
            return alerts;
        }

        public void setAlerts(List<Alert> alerts) {
            this.alerts = alerts;
        }

        @Override
        public List<Alert> getList() {
            return alerts;
        }

        public String getTimeZoneInfo() {
            return timeZoneInfo;
        }

        public void setTimeZoneInfo(String timeZoneInfo) {
            this.timeZoneInfo = timeZoneInfo;
        }
    }


    /**
     * Only Status.open yields Open; both closed and a null status yield Closed.
     */
    public String getStatusDisplay() {
        return Status.open.equals(status) ? "Open" : "Closed";
    }

    /**
     * Closed shows Closed. An open or null status shows Acked or Snoozed when set, else Open.
     * Example: open, not acknowledged but snoozed gives Snoozed.
     */
    public String getListStatusDisplay() {
        String openStatus;
        if (Status.closed.equals(status)) {
            openStatus = "Closed";
        } else {
            openStatus = getOpenStatusWithoutUnackedDisplay();
            // TextUtils.isEmpty also covers null, but the helper returns an empty string when
            // neither acknowledged nor snoozed is set.
            if (TextUtils.isEmpty(openStatus)) {
                openStatus = "Open";
            }
        }
        return openStatus;
    }

    /**
     * Joins the open label and the status label. Example: acknowledged and closed gives
     * Acked/Closed, and an open alert with neither flag gives Unacked/Open.
     */
    public String getFullStatusDisplay() {
        return getOpenStatusDisplay() + "/" + getStatusDisplay();
    }

    /**
     * Acknowledgement takes precedence over snooze, so an alert both acked and snoozed shows
     * Acked. When neither flag is set it returns an empty string for callers to replace.
     */
    public String getOpenStatusWithoutUnackedDisplay() {
        return isAcknowledged() ? "Acked" : isSnoozed() ? "Snoozed" : "";
    }

    public String getOpenStatusDisplay() {
        String openStatus = getOpenStatusWithoutUnackedDisplay();
        if (TextUtils.isEmpty(openStatus)) {
            openStatus = "Unacked";
        }
        return openStatus;
    }

    @Override
    public String toString() {
        // Prints only the id.
        return "[alertId: " + id + "]";
    }

    /**
     * Merges a newer copy into this one. A non-null reference field overwrites the current value,
     * and a null one keeps it. insertedAt, isAlertDetailsFetched and both createdAt caches are not
     * copied; the caches follow the incoming createdAt by its length. The incoming alert must not be null.
     */
    public void update(Alert alert) {
        if (alert.message != null) {
            this.message = alert.message;
        }
        if (alert.alias != null) {
            this.alias = alert.alias;
        }
        if (alert.description != null) {
            this.description = alert.description;
        }
        if (alert.source != null) {
            this.source = alert.source;
        }
        if (alert.entity != null) {
            this.entity = alert.entity;
        }
        if (alert.tinyId != null) {
            this.tinyId = alert.tinyId;
        }
        if (alert.status != null) {
            this.status = alert.status;
        }
        // Incoming lists and the details map replace the current ones by reference; they are not
        // merged element by element.
        if (alert.teams != null) {
            this.teams = alert.teams;
        }
        if (alert._owner != null) {
            this._owner = alert._owner;
        }
        if (alert.owner != null) {
            this.owner = alert.owner;
        }
        // count is merged by maximum: with current 5, incoming 3 keeps 5 and incoming 7 gives 7.
        if (alert.count > this.count) {
            this.count = alert.count;
        }
        if (alert.createdAt != null) {
            // The cache matching the new value's length is refreshed; the other keeps its value.
            if (alert.createdAt.length() < 4) {
                shortCreatedAt = alert.createdAt;
            } else {
                longCreatedAt = alert.createdAt;
            }
            this.createdAt = alert.createdAt;
        }
        if (alert.updatedAtFormatted != null) {
            this.updatedAtFormatted = alert.updatedAtFormatted;
        }
        if (alert.lastOccuredAt != null) {
            this.lastOccuredAt = alert.lastOccuredAt;
        }
        // isSeen is copied only while still false, so a merge can set it but never clear it.
        if (!this.isSeen) {
            this.isSeen = alert.isSeen;
        }
        // Both booleans are copied without any check, so an incoming false clears acknowledged and
        // snoozed, unlike isSeen.
        this.acknowledged = alert.acknowledged;
        this.snoozed = alert.snoozed;
        // snoozedUntil keeps its old value when the incoming one is null, even if snoozed was just
        // cleared.
        if (alert.snoozedUntil != null) {
            this.snoozedUntil = alert.snoozedUntil;
        }
        if (alert.tag != null) {
            this.tag = alert.tag;
        }
        if (alert.actions != null) {
            this.actions = alert.actions;
        }

        if (alert.details != null) {
            this.details = alert.details;
        }

        if (alert.attachments != null) {
            this.attachments = alert.attachments;
        }

        if (alert.escalationIds != null) {
            this.escalationIds = alert.escalationIds;
        }

        if (alert.integrationName != null) {
            this.integrationName = alert.integrationName;
        }

        if (alert.timeZoneInfo != null) {
            this.timeZoneInfo = alert.timeZoneInfo;
        }

        if (alert.integrationType != null) {
            this.integrationType = alert.integrationType;
        }

        if (alert.conferenceCallSetupList != null) {
            this.conferenceCallSetupList = alert.conferenceCallSetupList;
        }
    }
}
