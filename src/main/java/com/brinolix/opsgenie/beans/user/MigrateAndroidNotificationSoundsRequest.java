/*
 * Gathers a contact id and nine sound strings, one per notification case, into one object built
 * with chained setters. Every sound field starts as an empty string, so a sound that is never set
 * reads back as empty. contactId has no default and is null until set. Each setter returns this,
 * e.g. new MigrateAndroidNotificationSoundsRequest().setContactId(id).setDefaultSound(s).
 */
package com.brinolix.opsgenie.beans.user;

public class MigrateAndroidNotificationSoundsRequest {
    private String contactId;
	/**
	 * An empty string marks a sound that was not supplied; passing null to a setter replaces it
	 * with null.
	 */
	private String defaultSound = "";
	private String newAlertSound = "";
	private String ackedAlertSound = "";
	private String closedAlertSound = "";
	private String scheduleStartSound = "";
	private String scheduleEndSound = "";
	private String assignedAlertSound = "";
	private String addNoteSound = "";
	private String renotifiedAlertSound = "";
	
    public String getContactId() {
        return contactId;
    }

    public MigrateAndroidNotificationSoundsRequest setContactId(String contactId) {
        this.contactId = contactId;
        return this;
    }

    public String getDefaultSound() {
		return defaultSound;
	}

	public MigrateAndroidNotificationSoundsRequest setDefaultSound(String defaultSound) {
		this.defaultSound = defaultSound;
        return this;
	}

	public String getNewAlertSound() {
		return newAlertSound;
	}

	public MigrateAndroidNotificationSoundsRequest setNewAlertSound(String newAlertSound) {
		this.newAlertSound = newAlertSound;
        return this;
	}

	public String getAckedAlertSound() {
		return ackedAlertSound;
	}

	/**
	 * The parameter name differs from the field, but the value is stored in ackedAlertSound.
	 */
	public MigrateAndroidNotificationSoundsRequest setAckedAlertSound(String ackAlertSound) {
		this.ackedAlertSound = ackAlertSound;
        return this;
	}

	public String getClosedAlertSound() {
		return closedAlertSound;
	}

	/**
	 * The parameter name differs from the field, but the value is stored in closedAlertSound.
	 */
	public MigrateAndroidNotificationSoundsRequest setClosedAlertSound(String closeAlertSound) {
		this.closedAlertSound = closeAlertSound;
        return this;
	}

	public String getScheduleStartSound() {
		return scheduleStartSound;
	}

	public MigrateAndroidNotificationSoundsRequest setScheduleStartSound(String scheduleStartSound) {
		this.scheduleStartSound = scheduleStartSound;
        return this;
	}

	public String getScheduleEndSound() {
		return scheduleEndSound;
	}

	public MigrateAndroidNotificationSoundsRequest setScheduleEndSound(String scheduleEndSound) {
		this.scheduleEndSound = scheduleEndSound;
        return this;
	}

	public String getAssignedAlertSound() {
		return assignedAlertSound;
	}

	public MigrateAndroidNotificationSoundsRequest setAssignedAlertSound(String assignedAlertSound) {
		this.assignedAlertSound = assignedAlertSound;
        return this;
	}

	public String getAddNoteSound() {
		return addNoteSound;
	}

	public MigrateAndroidNotificationSoundsRequest setAddNoteSound(String addNoteSound) {
		this.addNoteSound = addNoteSound;
        return this;
	}

	public String getRenotifiedAlertSound() {
		return renotifiedAlertSound;
	}

	public MigrateAndroidNotificationSoundsRequest setRenotifiedAlertSound(String renotifiedAlertSound) {
		this.renotifiedAlertSound = renotifiedAlertSound;
        return this;
    }
}
