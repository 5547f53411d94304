/*
 * Plan right flags, each tied to its string key, with a lookup from key to constant.
 */
package com.brinolix.opsgenie.domain.model

enum class PlanRightType(val value: String) {
    ServiceIncident("hasServiceIncidentRight"),
    ConferenceBridge("hasConferenceBridgeRight"),
    ServiceSubscription("hasServiceSubscriptionRight"),
    EmailNotificationTemplate("hasEmailNotificationTemplateRight"),
    IncidentTemplate("hasIncidentTemplateRight"),
    IncidentRollup("hasIncidentRollupRight"),
    Statuspage("hasStatuspageRight"),
    ExternalService("hasExternalServiceRight");

    companion object {
        /**
         * Returns the first constant whose value equals the key exactly; "Statuspage" or any
         * unlisted key gives null.
         */
        fun getType(value: String): PlanRightType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
