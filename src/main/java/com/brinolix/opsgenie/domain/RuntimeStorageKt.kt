/*
 * Decides whether an active call is the given conference by comparing one identifier: the first of
 * session, entity or setup id that is present on both sides.
 */
@file:JvmName("RuntimeStorageKt")

package com.brinolix.opsgenie.domain

import com.brinolix.opsgenie.domain.model.VideoConference

fun ActiveVideoConferenceCall?.isMatchingWith(conference: VideoConference): Boolean {
    var isMatching = false
    // Example: equal entity ids but different session ids give false, because the session ids
    // decide.
    when {
        this == null -> {}
        this.sessionId != null && conference.sessionId != null -> {
            isMatching = this.sessionId == conference.sessionId
        }

        this.entityId != null && conference.entityId != null -> {
            isMatching = this.entityId == conference.entityId
        }

        this.conferenceCallSetupId != null && conference.conferenceCallSetupId != null -> {
            isMatching = this.conferenceCallSetupId == conference.conferenceCallSetupId
        }
    }

    return isMatching
}
