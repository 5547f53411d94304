/*
 * Lists plan types with their string codes, plus an UNKNOWN fallback for strings that match no
 * code.
 */
package com.brinolix.opsgenie.domain.model

enum class MigrationPlanType(val value: String) {
    JSM_FREE("jsmFree"),
    JSM_STANDARD("jsmStandard"),
    JSM_PREMIUM("jsmPremium"),
    COMPASS_FREE("compassFree"),
    COMPASS_STANDARD("compassStandard"),
    COMPASS_PREMIUM("compassPremium"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Scans every entry and compares codes exactly, case included; an unmatched string such as
         * "JSMFree" returns UNKNOWN rather than throwing.
         */
        fun getType(value: String): MigrationPlanType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
