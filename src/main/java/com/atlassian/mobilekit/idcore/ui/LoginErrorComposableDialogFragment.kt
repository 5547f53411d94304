package com.atlassian.mobilekit.idcore.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Shows [LoginErrorDialog] from a fragment, so the dialog survives recreation. Button presses and
 * dismissals are reported to the hosting activity when it implements [Callback].
 */
class LoginErrorComposableDialogFragment : DialogFragment() {

    interface Callback {
        fun onPositiveButtonClicked(dialogId: String)
        fun onNegativeButtonClicked(dialogId: String)
        fun onUserDismissed(dialogId: String)
    }

    private val title get() = requireArguments().getString(KEY_TITLE).orEmpty()
    private val message get() = requireArguments().getString(KEY_MESSAGE).orEmpty()
    private val dialogId get() = requireArguments().getString(KEY_DIALOG_ID).orEmpty()
    private val callback get() = activity as? Callback

    fun isShowing(title: String, message: String, dialogId: String): Boolean =
        this.title == title && this.message == message && this.dialogId == dialogId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                LoginErrorDialog(
                    title = title,
                    message = message,
                    positiveButtonText = requireArguments().getString(KEY_POSITIVE).orEmpty(),
                    negativeButtonText = requireArguments().getString(KEY_NEGATIVE),
                    dialogId = dialogId,
                    onPositiveButtonClicked = { dismissAndReport { onPositiveButtonClicked(dialogId) } },
                    onNegativeButtonClicked = { dismissAndReport { onNegativeButtonClicked(dialogId) } },
                    onUserDismissed = { dismissAndReport { onUserDismissed(dialogId) } },
                )
            }
        }

    override fun onStart() {
        super.onStart()
        // The compose dialog draws itself; the fragment's own window stays invisible behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onUserDismissed(dialogId)
    }

    private fun dismissAndReport(report: Callback.() -> Unit) {
        val target = callback
        dismissAllowingStateLoss()
        target?.report()
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_MESSAGE = "KEY_MESSAGE"
        private const val KEY_POSITIVE = "KEY_POSITIVE"
        private const val KEY_NEGATIVE = "KEY_NEGATIVE"
        private const val KEY_DIALOG_ID = "KEY_DIALOG_ID"

        fun newInstance(
            title: String,
            message: String,
            positiveButtonText: String,
            negativeButtonText: String?,
            dialogId: String
        ) = LoginErrorComposableDialogFragment().apply {
            arguments = bundleOf(
                KEY_TITLE to title,
                KEY_MESSAGE to message,
                KEY_POSITIVE to positiveButtonText,
                KEY_NEGATIVE to negativeButtonText,
                KEY_DIALOG_ID to dialogId,
            )
        }
    }
}
