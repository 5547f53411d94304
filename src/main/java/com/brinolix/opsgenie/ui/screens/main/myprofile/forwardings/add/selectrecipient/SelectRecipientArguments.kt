/*
 * Carries the options for the recipient picker: allowed recipient types, button label, single or
 * multiple choice, whether to wait for the button, and the preselected recipients. The companion
 * writes them into a Bundle and reads them back. Both extension functions are declared inside the
 * companion, so callers reach them through the companion's scope or an import of its members.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient

import android.os.Bundle
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.domain.model.RecipientType
import com.brinolix.opsgenie.util.extentions.generateExtraKey

data class SelectRecipientArguments(
    val recipientTypes: List<RecipientType> = emptyList(),
    val buttonText: String = "Add",
    val isMultipleChoice: Boolean = false,
    val waitUntilClickingButton: Boolean = false,
    val selectedRecipients: List<Recipient> = emptyList()
) {
    companion object {
        /**
         * Keys are built once through generateExtraKey. toBundle and getSelectRecipientArguments
         * must use the same constants.
         */
        private val EXTRA_BUTTON_TEXT = generateExtraKey("button_text")
        private val EXTRA_RECIPIENT_TYPES = generateExtraKey("recipient_types")
        private val EXTRA_IS_MULTIPLE_CHOICE = generateExtraKey("is_multiple_choice")
        private val EXTRA_WAIT_UNTIL_CLICKING_BUTTON =
            generateExtraKey("wait_until_clicking_button")
        private val EXTRA_SELECTED_RECIPIENTS = generateExtraKey("selected_recipients")

        /**
         * Every field is written, so reading back a bundle made here reproduces the same values.
         * The fallbacks in getSelectRecipientArguments apply only to bundles that lack a key.
         */
        fun SelectRecipientArguments.toBundle(): Bundle {
            val args = Bundle()
            with(args) {
                putString(EXTRA_BUTTON_TEXT, buttonText)
                putBoolean(EXTRA_IS_MULTIPLE_CHOICE, isMultipleChoice)
                putBoolean(EXTRA_WAIT_UNTIL_CLICKING_BUTTON, waitUntilClickingButton)
                // putParcelableArrayList needs an ArrayList of Parcelable, so the list is copied
                // into one. This requires RecipientType to be Parcelable.
                putParcelableArrayList(EXTRA_RECIPIENT_TYPES, arrayListOf<RecipientType>().apply {
                    addAll(
                        recipientTypes
                    )
                })
                // Recipient must be Parcelable for this to compile, and an empty selection is
                // stored as an empty list.
                putParcelableArrayList(
                    EXTRA_SELECTED_RECIPIENTS,
                    arrayListOf<Recipient>().also { it.addAll(selectedRecipients) }
                )
            }
            return args
        }

        /**
         * A missing list key yields an empty list, a missing button text yields an empty string,
         * and a missing wait flag yields true.
         */
        fun Bundle.getSelectRecipientArguments(): SelectRecipientArguments =
            SelectRecipientArguments(
                recipientTypes = getParcelableArrayList(EXTRA_RECIPIENT_TYPES) ?: emptyList(),
                buttonText = getString(EXTRA_BUTTON_TEXT, ""),
                isMultipleChoice = getBoolean(EXTRA_IS_MULTIPLE_CHOICE, false),
                waitUntilClickingButton = getBoolean(EXTRA_WAIT_UNTIL_CLICKING_BUTTON, true),
                selectedRecipients = getParcelableArrayList(EXTRA_SELECTED_RECIPIENTS)
                    ?: emptyList()
            )
    }
}
