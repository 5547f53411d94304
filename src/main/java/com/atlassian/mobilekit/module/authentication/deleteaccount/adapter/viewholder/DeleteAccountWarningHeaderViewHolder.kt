/*
 * Holds the warning header row and keeps the account profile view, found once by id when the
 * holder is built.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder

import android.view.View
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.account.ui.view.AccountProfileView
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseViewHolder

class DeleteAccountWarningHeaderViewHolder(itemView: View) : DeleteAccountBaseViewHolder(itemView) {
    /**
     * The layout inflated for this row must contain this id.
     */
    var profileView: AccountProfileView = itemView.findViewById(R.id.accountProfileView)
}
