package com.atlassian.mobilekit.module.status

/**
 * Represents the user interaction state of [StatusPicker].
 *
 * @property text currently entered status text
 * @property color currently selected color
 * @property localId optional id of an existing status entry
 * @property isNew indicates if this is a new (not yet existing) status entry
 */
data class StatusPickerState(
    val text: String = "",
    val color: StatusColor = StatusColor.NEUTRAL,
    val localId: String? = null,
    val isNew: Boolean = false
) {
    /**
     * Binds an empty NEUTRAL entry to an existing localId. isNew stays false.
     */
    constructor(localId: String) : this("", StatusColor.NEUTRAL, localId)
}
