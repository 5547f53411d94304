/*
 * Pairs a rule id and a preference id with a sound, which may be null.
 */
package com.brinolix.opsgenie.worker

data class SoundSetting(
    val ruleId: String,
    val preferenceId: String,
    val sound: String?,
)
