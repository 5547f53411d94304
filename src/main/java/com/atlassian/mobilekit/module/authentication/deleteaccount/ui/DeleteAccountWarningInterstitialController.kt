/*
 * Builds the ordered list of display models for the screen that warns users what deleting their
 * account removes, then hands the list to a Delegate. setContent adds an optional profile header
 * and a sub header. It then adds either a message naming affected sites or a generic
 * loss-of-access message, followed by three fixed messages, a support link and a destructive
 * confirm button. Clicks on the link and the button are routed back to the same Delegate, so the
 * host receives both the models and the user's choices.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.ui

import android.content.Context
import com.atlassian.mobilekit.module.atlaskit.components.Button
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.events.DeleteAccountLinkType
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountFooterModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountMessageModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountSubHeaderModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountSupportLinkModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountWarningHeaderModel
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

internal class DeleteAccountWarningInterstitialController(
    private val delegate: Delegate
) {

    /**
     * Receives the built models and the two user actions the screen offers.
     */
    interface Delegate {
        fun onModelsChanged(models: List<DeleteAccountBaseModel<*>>)
        fun warningInterstitialButtonClicked()
        fun onLinkClicked(linkType: DeleteAccountLinkType)
    }

    /**
     * Each call builds a fresh list and replaces what the delegate shows. It does not append to
     * earlier content.
     */
    internal fun setContent(context: Context, accountProfile: AuthAccountProfile? = null, siteNames: List<String>? = null) {
        val items = mutableListOf<DeleteAccountBaseModel<*>>()
        // Without a profile the screen starts directly with the sub header.
        if (accountProfile != null) {
            items.add(DeleteAccountWarningHeaderModel(accountProfile.email, accountProfile.name, accountProfile.pictureUrl))
        }
        items.add(DeleteAccountSubHeaderModel(R.string.auth_delete_account_warning_interstitial_screen_sub_header_title))
        // Both null and empty site lists fall back to the generic loss-of-access text.
        if (!siteNames.isNullOrEmpty()) {
            items.addAll(getSitesMessageModel(context, siteNames))
        } else {
            items.add(DeleteAccountMessageModel(
                context.getString(R.string.auth_delete_account_warning_interstitial_lose_access_text),
                dividerRequired = true
            )
            )
        }
        items.add(DeleteAccountMessageModel(
            context.getString(R.string.auth_delete_account_warning_interstitial_personal_data_delete_text),
            dividerRequired = true
        ))
        items.add(DeleteAccountMessageModel(
            context.getString(R.string.auth_delete_account_warning_interstitial_email_data_text),
            dividerRequired = true
        ))
        // This is the last message, so it is the only one built without a divider.
        items.add(
            DeleteAccountMessageModel(
                context.getString(R.string.auth_delete_account_warning_interstitial_content_created_text)
            )
        )
        // Tapping the link reports SUPPORT_LINK to the delegate rather than opening the URL here.
        items.add(DeleteAccountSupportLinkModel(
            context.getString(R.string.auth_delete_account_learn_more_text),
            SUPPORT_LINK
        ) { delegate.onLinkClicked(DeleteAccountLinkType.SUPPORT_LINK) }
        )
        items.add(
            DeleteAccountFooterModel(
                R.string.auth_delete_account_warning_interstitial_screen_button_text,
                Button.Appearance.DESTRUCTIVE,
                delegate::warningInterstitialButtonClicked
            )
        )

        delegate.onModelsChanged(items)
    }

    /**
     * Returns a list with one message whose wording depends on how many sites there are and how
     * many are left out.
     */
    private fun getSitesMessageModel(context: Context, siteNames: List<String>): List<DeleteAccountBaseModel<*>> {
        val result = mutableListOf<DeleteAccountBaseModel<*>>()
        // At most SITE_MAX_COUNT names are listed. For example, seven sites give the first five,
        // separated by commas.
        val sites = siteNames.take(SITE_MAX_COUNT).joinToString(", ")
        val text = if (siteNames.size <= SITE_MAX_COUNT) {
            // For example, one site uses the singular text, while two to five sites use the plural
            // text with all names listed.
            if (siteNames.size == 1) {
                context.getString(R.string.auth_delete_account_warning_interstitial_site_lose_access_one_text, sites)
            } else {
                context.getString(R.string.auth_delete_account_warning_interstitial_site_lose_access_other_text, sites)
            }
        } else {
            // For example, seven sites give moreSites = 2, which selects the plural word. Six
            // sites give 1, which selects the singular word.
            val moreSites = siteNames.size - SITE_MAX_COUNT
            if (moreSites == 1) {
                context.getString(R.string.auth_delete_account_site_text)
            } else {
                context.getString(R.string.auth_delete_account_sites_text)
            }.let {
                // The listed names, the count left out and the matching word are placed into one
                // formatted string.
                context.getString(R.string.auth_delete_account_warning_interstitial_site_lose_access_more_sites_text, sites, moreSites, it)
            }
        }
        result.add(
            DeleteAccountMessageModel(
                text,
                dividerRequired = true
            )
        )
        return result
    }

    companion object {
        /**
         * Caps how many site names are written out before the rest are summarised as a count.
         */
        private const val SITE_MAX_COUNT = 5
        /**
         * Public so the link target can be read outside this class; setContent gives it to the
         * support link model.
         */
        const val SUPPORT_LINK = "https://support.example/account/docs/delete-your-account/"
    }
}
