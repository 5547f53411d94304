/*
 * Base bottom sheet fragment that builds a BottomSheetDialogExpanded with a fixed theme, calls
 * logScreen once the activity is created, and passes cancellation to an optional callback. Its
 * dismiss swallows IllegalStateException, so calling it twice or while detached does no harm.
 */
package com.brinolix.opsgenie.base.internal.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinolix.opsgenie.base.R

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    var onCancelCallback: (() -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        logScreen()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialogExpanded {
        return BottomSheetDialogExpanded(requireContext(), theme)
    }

    @StyleRes
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: IllegalStateException) {
            //dialog is not attached to a fragment manager or it is already dismissed, don't worry about that
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs only when the sheet is cancelled, for example by back or an outside tap, not on a
        // direct dismiss call.
        onCancelCallback?.invoke()
    }

    @CallSuper
    open fun logScreen() {
    }
}
