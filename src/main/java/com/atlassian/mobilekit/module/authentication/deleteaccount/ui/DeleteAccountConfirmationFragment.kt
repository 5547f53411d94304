/*
 * Shows the final screen of account deletion, putting a date string passed in the fragment
 * arguments into its message text. The hosting activity must implement
 * DeleteAccountConfirmationListener, and the screen's button reports completion through it. Back
 * press is reported as not allowed while this screen is in use.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.atlaskit.components.Button
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.atlassian.mobilekit.module.authentication.R

internal class DeleteAccountConfirmationFragment : Fragment(), DeleteAccountBackPressHandler {

    private lateinit var deleteAccountListener: DeleteAccountConfirmationListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the activity does not implement the listener.
        // Assigning it here means it is set before onViewCreated wires the click handler.
        deleteAccountListener = requireActivity() as DeleteAccountConfirmationListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.auth_delete_account_confirmation_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Despite its name, this value is the date string stored by start(). Without that argument
        // the screen fails with IllegalStateException, so instances must be created through
        // start().
        val accountProfile =
            requireArguments().getString(ARG_DATE) ?: throw IllegalStateException("Intent should contain date")

        val messageTextView = view.findViewById<SecureTextView>(R.id.deleteAccountConfirmationSubTitleView)
        // The date fills the placeholder in the message format string.
        messageTextView.text = getString(R.string.auth_delete_confirmation_screen_message_text, accountProfile)
        val button = view.findViewById<Button>(R.id.deleteAccountConfirmationButton)

        button.setOnClickListener { deleteAccountListener.deleteAccountComplete() }
    }

    /**
     * Always returns false, so whatever consults DeleteAccountBackPressHandler is told back press
     * is not permitted on this screen.
     */
    override fun allowBackPress(): Boolean {
        return false
    }

    internal interface DeleteAccountConfirmationListener {
        fun deleteAccountComplete()
    }

    companion object {
        private const val ARG_DATE = "ARG_DATE"

        /**
         * Stores the date in the arguments bundle, which the framework restores when the fragment
         * is recreated, so onViewCreated can still read it.
         */
        @JvmStatic
        fun start(date: String): Fragment {
            val fragment = DeleteAccountConfirmationFragment()
            val args = Bundle()
            args.putString(ARG_DATE, date)
            fragment.arguments = args

            return fragment
        }
    }
}
