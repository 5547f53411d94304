/*
 * Maps each delete-account row model to a layout resource id, and turns that id back into the
 * matching view holder. The layout id therefore serves as both the RecyclerView view type and the
 * resource to inflate. The adapter first calls getItemViewType with a model, then passes the
 * returned id to createViewHolder. Adding a row kind needs a branch in both methods; otherwise an
 * IllegalArgumentException is thrown.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseAdapter
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseViewHolder
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountErrorHeaderModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountFooterModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountMessageModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountSubHeaderModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountSupportLinkModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountWarningHeaderModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountErrorHeaderViewHolder
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountFooterViewHolder
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountMessagesViewHolder
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountSubHeaderViewHolder
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountSupportLinkViewHolder
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountWarningHeaderViewHolder

class DeleteAccountAdapterDelegate : DeleteAccountBaseAdapter.Delegate {

    override fun createViewHolder(parent: ViewGroup, itemViewType: Int): DeleteAccountBaseViewHolder {
        // The view type is itself a layout id, so it is inflated directly; attachToRoot is false
        // because RecyclerView adds the row to the parent itself.
        val itemView = LayoutInflater.from(parent.context).inflate(itemViewType, parent, false)

        // For example, a view type equal to R.layout.auth_delete_account_footer_view yields a
        // DeleteAccountFooterViewHolder wrapping the inflated footer layout.
        return when (itemViewType) {
            R.layout.auth_delete_account_error_header_view -> {
                DeleteAccountErrorHeaderViewHolder(itemView)
            }
            R.layout.auth_delete_account_warning_header_view -> {
                DeleteAccountWarningHeaderViewHolder(itemView)
            }
            R.layout.auth_delete_account_sub_header_view -> {
                DeleteAccountSubHeaderViewHolder(itemView)
            }
            R.layout.auth_delete_account_message_view -> {
                DeleteAccountMessagesViewHolder(itemView)
            }
            R.layout.auth_delete_account_support_link_view -> {
                DeleteAccountSupportLinkViewHolder(itemView)
            }
            R.layout.auth_delete_account_footer_view -> {
                DeleteAccountFooterViewHolder(itemView)
            }
            else -> {
                // Reached for a view type that has no holder branch here, such as one added to
                // getItemViewType without a matching branch in this method.
                throw IllegalArgumentException("unknown item view type: $itemViewType")
            }
        }
    }

    override fun getItemViewType(model: DeleteAccountBaseModel<*>): Int {
        // Each branch is an is check, so a subclass of a listed model gets that model's layout,
        // and the first matching branch wins.
        val itemViewType = when (model) {
            is DeleteAccountErrorHeaderModel -> {
                R.layout.auth_delete_account_error_header_view
            }
            is DeleteAccountWarningHeaderModel -> {
                R.layout.auth_delete_account_warning_header_view
            }
            is DeleteAccountSubHeaderModel -> {
                R.layout.auth_delete_account_sub_header_view
            }
            is DeleteAccountMessageModel -> {
                R.layout.auth_delete_account_message_view
            }
            is DeleteAccountSupportLinkModel -> {
                R.layout.auth_delete_account_support_link_view
            }
            is DeleteAccountFooterModel -> {
                R.layout.auth_delete_account_footer_view
            }
            else -> {
                // Any other DeleteAccountBaseModel implementation fails here when the adapter asks
                // for its view type during layout.
                throw IllegalArgumentException("unknown delete account item type: ${model.javaClass.simpleName}")
            }
        }

        return itemViewType
    }
}
