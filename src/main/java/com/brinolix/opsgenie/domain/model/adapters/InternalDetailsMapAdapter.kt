/*
 * Converts an untyped JSON value to InternalDetails and back. Reading accepts either the plain
 * keys or their og-internal- prefixed twins and prefers the plain one. Writing uses only the
 * prefixed keys and skips null fields, so a value read from a plain key is written back under its
 * prefixed key.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.InternalDetails
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class InternalDetailsMapAdapter {

    @FromJson
    fun fromJson(map: Any?): InternalDetails? {
        // Any JSON value that is not an object, including null, yields null.
        return if (map is Map<*, *>) {
            // as? String treats a missing key and a non-string value alike as absent.
            val ogIncidentRawId = map["incident-raw-id"] as? String
            val internalIncidentRawId = map["og-internal-incident-raw-id"] as? String

            val ogAlertCreateReason = map["incident-alert-create-reason"] as? String
            val internalAlertCreateReason = map["og-internal-incident-alert-create-reason"] as? String

            val ogConferenceCallSetupIds = map["conferenceCallSetupIds"] as? String
            val internalConferenceCallSetupIds = map["og-internal-conferenceCallSetupIds"] as? String

            val incidentId = ogIncidentRawId ?: internalIncidentRawId
            val alertCreateReason = ogAlertCreateReason ?: internalAlertCreateReason
            // The comma-joined IDs become a list: "a,b" gives ["a", "b"]. split does not trim, so
            // "a, b" gives ["a", " b"].
            val conferenceCallSetupIds = (ogConferenceCallSetupIds ?: internalConferenceCallSetupIds)?.split(",")

            InternalDetails(incidentId, alertCreateReason, conferenceCallSetupIds)
        } else {
            null
        }
    }

    @ToJson
    fun toJson(internalDetails: InternalDetails?): Any? {
        return if (internalDetails == null) {
            null
        } else {
            mutableMapOf<String, Any?>().apply {
                internalDetails.incidentId?.let { put(INTERNAL_DETAILS_INCIDENT_ID, it) }
                internalDetails.alertCreateReason?.let { put(INTERNAL_DETAILS_INCIDENT_ALERT_CREATE_REASON, it) }
                // The list is joined back with commas, the inverse of the split in fromJson.
                internalDetails.conferenceCallSetupIds?.let { put(INTERNAL_DETAILS_CONFERENCE_CALL_SETUP_IDS, it.joinToString(",")) }
            }
        }
    }

    private companion object {
        const val INTERNAL_DETAILS_INCIDENT_ID = "og-internal-incident-raw-id"
        const val INTERNAL_DETAILS_INCIDENT_ALERT_CREATE_REASON = "og-internal-incident-alert-create-reason"
        const val INTERNAL_DETAILS_CONFERENCE_CALL_SETUP_IDS = "og-internal-conferenceCallSetupIds"
    }
}
