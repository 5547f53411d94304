/*
 * Turns a flow type and a list of server reasons into an ordered list of row models for the
 * delete-account screen, and hands it to the delegate in one call. Every flow builds a header row,
 * then one message row per reason in input order, and ends with a footer button. Error and
 * forbidden flows also add a support link row. Row click handlers call back into the same
 * delegate, so it receives both the list and the user's actions. No state is kept between calls,
 * so each setContent call produces a complete replacement list.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.ui

import android.content.Context
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.events.DeleteAccountLinkType
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountErrorHeaderModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountFooterModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountMessageModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountSubHeaderModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountSupportLinkModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountWarningHeaderModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseReason
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

internal class DeleteAccountController(private val delegate: Delegate) {

    companion object {
        const val ERROR_SUPPORT_LINK =
            "https://confluence.atlassian.com/cloudkb/exception-handling-for-atlassian-account-deletions-1026046117.html"

        const val FORBIDDEN_SUPPORT_LINK =
            "https://support.atlassian.com/atlassian-account/docs/delete-your-atlassian-account/"
    }

    /**
     * Receives the built row list and the button and link actions that the rows trigger.
     */
    interface Delegate {
        fun onModelsChanged(models: List<DeleteAccountBaseModel<*>>)
        fun errorGotItButtonClicked()
        fun warningContinueButtonClicked()
        fun onLinkClicked(linkType: DeleteAccountLinkType)
    }

    /**
     * accountProfile is read only for WARNING. For example, WARNING with a profile and two reasons
     * yields five rows: warning header, sub-header, two messages and the footer.
     */
    internal fun setContent(
        context: Context,
        deleteAccountFlowType: DeleteAccountFlowType,
        responseList: List<CanCloseReason>,
        accountProfile: AuthAccountProfile? = null
    ) {
        val listModels = mutableListOf<DeleteAccountBaseModel<*>>()
        val deleteAccountModels = when (deleteAccountFlowType) {
            DeleteAccountFlowType.ERROR -> {
                getErrorModels(context, responseList)
            }

            DeleteAccountFlowType.WARNING -> {
                getWarningModels(responseList, accountProfile)
            }

            DeleteAccountFlowType.ERROR_FORBIDDEN -> {
                getForbiddenModels(context, responseList)
            }
        }

        listModels.addAll(deleteAccountModels)
        delegate.onModelsChanged(listModels)
    }

    /**
     * With three reasons this yields six rows: error header, three messages, support link and
     * footer.
     */
    private fun getErrorModels(
        context: Context,
        responseList: List<CanCloseReason>
    ): List<DeleteAccountBaseModel<*>> {
        val listModels = mutableListOf<DeleteAccountBaseModel<*>>()

        listModels.add(
            DeleteAccountErrorHeaderModel()
        )

        // Each reason becomes one row that keeps its message and link. An empty responseList adds
        // no message rows, but the header, link and footer rows are still added.
        responseList.forEach { response ->
            listModels.add(
                DeleteAccountMessageModel(
                    message = response.message,
                    link = response.link
                )
            )
        }

        val supportLinkMessage = context.getString(R.string.auth_delete_error_screen_learn_more_text)
        val supportLinkHighLightMessage = context.getString(R.string.auth_delete_error_screen_link_highlight_text)
        // The link row carries the exception-handling article URL and a separate highlight string.
        // Tapping it reports EXCEPTION_LINK to the delegate.
        listModels.add(
            DeleteAccountSupportLinkModel(
                linkText = supportLinkMessage,
                linkUrl = ERROR_SUPPORT_LINK,
                linkHighlightText = supportLinkHighLightMessage,
                onClick = {
                    delegate.onLinkClicked(DeleteAccountLinkType.EXCEPTION_LINK)
                }
            )
        )

        // The footer title is passed as a string resource id, not resolved text. Tapping the
        // footer calls errorGotItButtonClicked.
        listModels.add(
            DeleteAccountFooterModel(
                title = R.string.auth_delete_account_screen_got_it_button_text,
                footerButtonClicked = delegate::errorGotItButtonClicked
            )
        )

        return listModels
    }

    private fun getWarningModels(
        responseList: List<CanCloseReason>,
        accountProfile: AuthAccountProfile?
    ): List<DeleteAccountBaseModel<*>> {
        val listModels = mutableListOf<DeleteAccountBaseModel<*>>()

        // The warning header is added only when a profile is given. Without one, the list starts
        // at the sub-header.
        accountProfile?.let { profile ->
            listModels.add(
                DeleteAccountWarningHeaderModel(
                    profileEmail = profile.email,
                    profileName = profile.name,
                    profileIconUrl = profile.pictureUrl
                )
            )
        }

        listModels.add(
            DeleteAccountSubHeaderModel(R.string.auth_delete_account_warning_screen_sub_header_title)
        )

        responseList.forEach { response ->
            listModels.add(
                DeleteAccountMessageModel(
                    message = response.message,
                    link = response.link
                )
            )
        }

        // Unlike the other flows, this footer calls warningContinueButtonClicked instead of
        // errorGotItButtonClicked.
        listModels.add(
            DeleteAccountFooterModel(
                title = R.string.auth_delete_account_warning_screen_button_text,
                footerButtonClicked = delegate::warningContinueButtonClicked
            )
        )

        return listModels
    }

    /**
     * Follows the error layout, with three differences: message rows drop each reason's link, the
     * support link has no highlight text, and it points to the deletion help page. Tapping that
     * link reports FORBIDDEN_LINK.
     */
    private fun getForbiddenModels(
        context: Context,
        responseList: List<CanCloseReason>
    ): List<DeleteAccountBaseModel<*>> {
        val listModels = mutableListOf<DeleteAccountBaseModel<*>>()

        listModels.add(
            DeleteAccountErrorHeaderModel()
        )

        responseList.forEach { response ->
            listModels.add(
                DeleteAccountMessageModel(
                    message = response.message
                )
            )
        }

        listModels.add(
            DeleteAccountSupportLinkModel(
                linkText = context.getString(R.string.auth_delete_account_learn_more_text),
                linkUrl = FORBIDDEN_SUPPORT_LINK,
                onClick = {
                    delegate.onLinkClicked(DeleteAccountLinkType.FORBIDDEN_LINK)
                }
            )
        )

        listModels.add(
            DeleteAccountFooterModel(
                title = R.string.auth_delete_account_screen_got_it_button_text,
                footerButtonClicked = delegate::errorGotItButtonClicked
            )
        )

        return listModels
    }
}
