/*
 * Maps the status strings Open, Closed and Resolved to constants by exact match.
 */
package com.brinolix.opsgenie.domain.model

enum class ServiceStatusType(val value:String) {
    Open("Open"), Closed("Closed"), Resolved("Resolved");
    companion object {
        /**
         * Unknown or differently cased strings return null, so callers must handle it.
         */
        fun getType(value: String): ServiceStatusType? {
            values().forEach {
                if(it.value == value){
                    return it
                }
            }
            return null
        }
    }
}
