/*
 * Holds an id and a sound string, and each setter returns this so calls chain, e.g. new
 * UpdateDefaultNotificationSoundResult().setId(a).setSound(b).
 */
package com.brinolix.opsgenie.beans.schedule;

public class UpdateDefaultNotificationSoundResult
{
    private String id;
    private String sound;

    public String getId() {
        return id;
    }

    public UpdateDefaultNotificationSoundResult setId(String id) {
        this.id = id;
        return this;
    }

    public String getSound() {
        return sound;
    }

    public UpdateDefaultNotificationSoundResult setSound(String sound) {
        this.sound = sound;
        return this;
    }
}
