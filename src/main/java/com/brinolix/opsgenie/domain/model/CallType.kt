/*
 * Pairs call type constants with their string codes.
 */
package com.brinolix.opsgenie.domain.model

enum class CallType(val value: String) {
    AudioCall("AUDIO_CALL"),
    JitsiCall("JITSI_CALL"),
    OpsGenieVideoCall("OPSGENIE_VIDEO_CALL"),
    Zoom("ZOOM");

    companion object {
        /**
         * This is an exact, case-sensitive match that returns null for unrecognized codes.
         */
        fun getType(value: String): CallType? = values().firstOrNull { it.value == value }
    }
}
