/*
 * Hosts a StatusPicker in a bottom-sheet dialog and forwards the dialog's show and dismiss to the
 * picker's showEvent and hideEvent.
 */
package com.atlassian.mobilekit.module.status

import android.content.Context
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom-sheet for status selection
 */
class StatusPickerBottomSheet(
    context: Context
) : BottomSheetDialog(context, R.style.StatusBottomSheetDialog) {
    val statusPicker: StatusPicker = StatusPicker(context)

    init {
        // Pressing DONE in the text field closes the sheet, which in turn runs hideEvent through
        // dismiss.
        this.statusPicker.submitListener = { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(statusPicker)
    }

    override fun show() {
        statusPicker.showEvent()
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
        statusPicker.hideEvent()
    }
}
