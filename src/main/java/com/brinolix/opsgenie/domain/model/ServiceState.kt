/*
 * Pairs each service state with its string value and looks states up by that value.
 */
package com.brinolix.opsgenie.domain.model

enum class ServiceState(val value:String) {
    Active("ACTIVE"),Inactive("INACTIVE");
    companion object {
        /**
         * Matching is exact and case-sensitive, so "active" returns null rather than Active.
         */
        fun getType(value: String): ServiceState? {
            values().forEach {
                if(it.value == value){
                    return it
                }
            }
            return null
        }
    }
}
