/*
 * Holds the support-link row, keeping the secure text view that shows the link text once it is
 * found by id.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder

import android.view.View
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseViewHolder

class DeleteAccountSupportLinkViewHolder(itemView: View) : DeleteAccountBaseViewHolder(itemView) {
    /**
     * Found once when the holder is created, then reused each time the row is bound.
     */
    var supportLinkView: SecureTextView = itemView.findViewById(R.id.deleteAccountSupportLinkView)
}
