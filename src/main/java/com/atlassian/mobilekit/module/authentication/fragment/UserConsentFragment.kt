/*
 * Shows a consent dialog with a title, message and two buttons built by AuthDialogViewBuilder, and
 * reports the user's choice, tagged with the caller's id, to the hosting activity if that activity
 * implements UserConsentFragmentParent. newInstance stores every value in the arguments bundle,
 * and onCreateView reads them back through setup before building the view. The callbackDone flag
 * links button clicks to onDismiss, so a dismissal caused by a button is not reported again as a
 * user dismissal.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.atlassian.mobilekit.module.core.AuthDialogViewBuilder

internal class UserConsentFragment : DialogFragment() {

    interface UserConsentFragmentParent {
        fun onConsentPositiveButtonClicked(id: String)
        fun onConsentNegativeButtonClicked(id: String)
        fun onConsentUserDismissedDialog(id: String)
    }

    private lateinit var title: String
    private lateinit var message: CharSequence
    private lateinit var positiveButtonText: String
    private lateinit var negativeButtonText: String
    private lateinit var id: String
    /**
     * Starts false, so a back-press dismissal is reported; each button sets it before dismissing.
     */
    private var callbackDone = false

    companion object {
        const val TAG = "UserConsentFragment"

        private const val ID_KEY = "ID_KEY"
        private const val TITLE_KEY = "TITLE_KEY"
        private const val MESSAGE_KEY = "MESSAGE_KEY"
        private const val POSITIVE_BUTTON_TEXT_KEY = "POSITIVE_BUTTON_TEXT_KEY"
        private const val NEGATIVE_BUTTON_TEXT_KEY = "NEGATIVE_BUTTON_TEXT_KEY"

        fun newInstance(
            id: String,
            title: String,
            message: CharSequence,
            positiveButtonText: String,
            negativeButtonText: String
        ): DialogFragment {
            val consentFragment = UserConsentFragment()
            // Values live in arguments rather than fields so they come back when the system
            // recreates the fragment.
            consentFragment.arguments = Bundle().apply {
                putString(ID_KEY, id)
                putString(TITLE_KEY, title)
                putCharSequence(MESSAGE_KEY, message)
                putString(POSITIVE_BUTTON_TEXT_KEY, positiveButtonText)
                putString(NEGATIVE_BUTTON_TEXT_KEY, negativeButtonText)
            }
            return consentFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialogBuilder = AuthDialogViewBuilder(inflater, container, context)
        // Must run before the builder reads the lateinit fields below; with null arguments they
        // stay unset and reading them throws.
        setup(arguments)
        return dialogBuilder
            .title(title)
            .message(message)
            .positiveButton(positiveButtonText, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    (activity as? UserConsentFragmentParent)?.onConsentPositiveButtonClicked(id)
                    // Set before dismissAllowingStateLoss, which leads to onDismiss, where this
                    // flag suppresses the dismissal callback.
                    callbackDone = true
                    dismissAllowingStateLoss()
                }
            })
            .negativeButton(negativeButtonText, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    (activity as? UserConsentFragmentParent)?.onConsentNegativeButtonClicked(id)
                    callbackDone = true
                    dismissAllowingStateLoss()
                }
            })
            .build()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside touches no longer close the dialog, but back press still does and is reported as
        // a user dismissal.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (callbackDone) {
            return
        }
        // Only a real user dismissal is reported, not a configuration change or finishing activity
        activity?.let {
            // On rotation or finish the dialog is dismissed without a user choice, so no callback
            // is sent.
            if (!it.isChangingConfigurations && !it.isFinishing) {
                (activity as? UserConsentFragmentParent)?.onConsentUserDismissedDialog(id)
            }
        }
    }

    private fun setup(bundle: Bundle?) {
        bundle?.let {
            // The !! assertions throw if the fragment was created without newInstance and a key is
            // missing.
            title = bundle.getString(TITLE_KEY)!!
            message = bundle.getCharSequence(MESSAGE_KEY)!!
            positiveButtonText = bundle.getString(POSITIVE_BUTTON_TEXT_KEY)!!
            negativeButtonText = bundle.getString(NEGATIVE_BUTTON_TEXT_KEY)!!
            id = bundle.getString(ID_KEY)!!
        }
    }
}
