/*
 * Holds one message row, keeping its secure text view and its divider so both can be set when the
 * row is bound.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder

import android.view.View
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseViewHolder

class DeleteAccountMessagesViewHolder(itemView: View) : DeleteAccountBaseViewHolder(itemView) {
    /**
     * This lookup and the divider lookup below run once, at construction, against the layout
     * already inflated for this row.
     */
    var messageView: SecureTextView = itemView.findViewById(R.id.deleteAccountMessageView)
    /**
     * Kept as a plain view so binding code can change its visibility for each row.
     */
    var divider: View = itemView.findViewById(R.id.deleteAccountDividerView)
}
