/*
 * Gson target for the PresenceBulk response field. It converts each status into a Presence and
 * keeps the same order.
 */
package com.atlassian.mobilekit.module.directory;

import com.atlassian.mobilekit.module.directory.model.Presence;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PresenceBulkResult {
    @SerializedName("PresenceBulk")
    private List<PresenceStatus> presenceStatus;

    public List<Presence> getPresence() {
        List<Presence> presence = new ArrayList<>(this.presenceStatus.size());
        for (PresenceStatus status : this.presenceStatus) {
            presence.add(getPresenceFromStatus(status));
        }
        return presence;
    }

    private static Presence getPresenceFromStatus(PresenceStatus status) {
        // A null entry becomes Presence.UNKNOWN, so the output keeps one item for each input
        // position.
        if (status == null) {
            return Presence.UNKNOWN;
        }
        return status.toPresence();
    }
}
