/*
 * Wraps a list of SoundSetting values in one data class.
 */
package com.brinolix.opsgenie.worker

data class SoundSettingList(
    val soundSettings: List<SoundSetting>
)
