/*
 * Snapshot of sound settings tied to a request time; every field except requestTime is nullable
 * and defaults to null.
 */
package com.brinolix.opsgenie.domain.manager

data class SoundLevelResetInformation(
    val requestTime: Long = 0,
    val ringerMode: Int? = null,
    val interruptionFilter: Int? = null,
    val ringerVolume: Int? = null,
    val notificationVolume: Int? = null,
    val durationInMillis: Long? = null
){
    /**
     * Prints only requestTime, ringerMode and ringerVolume.
     */
    override fun toString(): String {
        return "RequestTime " + requestTime +
                ", ringerMode: " + ringerMode +", ringerVolume: " + ringerVolume
    }
}
