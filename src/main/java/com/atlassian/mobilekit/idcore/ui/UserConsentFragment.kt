/*
 * Shows a consent dialog whose texts, request id and cancelability are packed into the fragment
 * arguments by newInstance and unpacked by setup while the view is built. Each button first
 * reports the id to the host activity, if it implements UserConsentFragmentParent, then sets
 * callbackDone and dismisses. Any other close, such as a back press, reaches onDismiss with
 * callbackDone still false. onDismiss reports it as a user dismissal only when the activity is
 * present, is not changing configuration or finishing, and setForceRemove was not called.
 */
package com.atlassian.mobilekit.idcore.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

class UserConsentFragment : DialogFragment() {

    /**
     * Set by either button before it dismisses, so that onDismiss does not also report the close
     * as a user dismissal.
     */
    private var callbackDone = false
    /**
     * The host sets this when it removes the dialog itself, and it must be set before the
     * dismissal happens for onDismiss to skip the callback.
     */
    private var forceRemove = false

    private lateinit var title: String
    private lateinit var message: CharSequence
    private lateinit var positiveButtonText: String
    /**
     * Null means setup found no negative text, and no negative button is added.
     */
    private var negativeButtonText: String? = null
    private lateinit var id: String
    private var isDialogCancelable: Boolean = false

    fun setForceRemove() {
        forceRemove = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setup runs inside the chain before title(title) reads the lateinit fields. If arguments
        // is null those fields stay unset, and the first read throws
        // UninitializedPropertyAccessException.
        return AuthDialogViewBuilder(inflater, container, context)
            .also { setup(arguments) }
            .also { this.isCancelable = isDialogCancelable }
            .title(title)
            .message(message)
            .positiveButton(positiveButtonText) { _ ->
                (activity as? UserConsentFragmentParent)?.onConsentPositiveButtonClicked(id)
                callbackDone = true
                // The state-loss variant lets the dismissal go ahead even if the host has already
                // saved its instance state.
                dismissAllowingStateLoss()
            }
            .also {
                if (negativeButtonText != null) {
                    it.negativeButton(this.negativeButtonText!!) { _ ->
                        (activity as? UserConsentFragmentParent)?.onConsentNegativeButtonClicked(id)
                        callbackDone = true
                        dismissAllowingStateLoss()
                    }
                }
            }
            .build()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // The window's own title bar is removed here, before any content is attached, because
            // Window.requestFeature must be called at that point.
            it.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // if dismiss triggered by outer actions e.g. back button click - notify the host activity
        if (!callbackDone) {
            with(this@UserConsentFragment) {
                // don't do callback if host activity is not valid or data is not persisted during rotation
                if (activity != null && activity?.isChangingConfigurations != true && activity?.isFinishing != true) {
                    // if forceRemove is set by fragment shutdown request
                    // from fragment's host activity logout button click user didn't dismiss dialog
                    if (!forceRemove) {
                        (activity as? UserConsentFragmentParent)?.onConsentUserDismissedDialog(id)
                    }
                }
            }
        }
    }

    private fun setup(bundle: Bundle?) {
        if (bundle != null) {
            // Each cast to a non-null type fails if its key is missing. newInstance always writes
            // every key.
            title = bundle.getString(TITLE_KEY) as String
            message = bundle.getCharSequence(MESSAGE_KEY) as CharSequence
            positiveButtonText = bundle.getString(POSITIVE_BUTTON_TEXT_KEY) as String
            negativeButtonText = bundle.getString(NEGATIVE_BUTTON_TEXT_KEY)
            id = bundle.getString(ID_KEY) as String
            // A missing key reads as false, which matches the default in newInstance.
            isDialogCancelable = bundle.getBoolean(IS_DIALOG_CANCELABLE)
        }
    }

    /**
     * Every callback receives the id passed to newInstance, so one host can tell several consent
     * dialogs apart.
     */
    interface UserConsentFragmentParent {
        fun onConsentNegativeButtonClicked(id: String)
        fun onConsentPositiveButtonClicked(id: String)
        fun onConsentUserDismissedDialog(id: String)
    }

    companion object {
        const val TAG = "UserConsentFragment"

        private const val TITLE_KEY = "TITLE_KEY"
        private const val MESSAGE_KEY = "MESSAGE_KEY"
        private const val POSITIVE_BUTTON_TEXT_KEY = "POSITIVE_BUTTON_TEXT_KEY"
        private const val NEGATIVE_BUTTON_TEXT_KEY = "NEGATIVE_BUTTON_TEXT_KEY"
        private const val ID_KEY = "ID_KEY"
        private const val IS_DIALOG_CANCELABLE = "IS_DIALOG_CANCELABLE"

        /**
         * The values go into the arguments bundle rather than fields, so setup can read them again
         * after the system recreates the fragment.
         */
        fun newInstance(
            id: String,
            title: String,
            message: CharSequence,
            positiveButtonText: String,
            negativeButtonText: String?,
            isDialogCancelable: Boolean = false
        ): DialogFragment = UserConsentFragment()
            .also { fragment ->
                fragment.arguments = Bundle().also {
                    it.putString(ID_KEY, id)
                    it.putString(TITLE_KEY, title)
                    it.putCharSequence(MESSAGE_KEY, message)
                    it.putString(POSITIVE_BUTTON_TEXT_KEY, positiveButtonText)
                    it.putString(NEGATIVE_BUTTON_TEXT_KEY, negativeButtonText)
                    it.putBoolean(IS_DIALOG_CANCELABLE, isDialogCancelable)
                }
            }
    }
}
