/*
 * Writes the CheckBox checked state only when it differs from the current one.
 */
package com.brinolix.opsgenie.util.extentions

import android.widget.CheckBox

fun CheckBox.setCheckedIfChanged(isChecked: Boolean) {
    if (this.isChecked != isChecked) {
        this.isChecked = isChecked
    }
}
