/*
 * Holds the sub-header row and keeps a single secure text view, found once by id, for the
 * sub-header text.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder

import android.view.View
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseViewHolder

class DeleteAccountSubHeaderViewHolder(itemView: View) : DeleteAccountBaseViewHolder(itemView) {
    /**
     * The non-null type means the inflated layout must contain this id.
     */
    var subHeaderTextView: SecureTextView = itemView.findViewById(R.id.delete_account_sub_header_text_view)
}
