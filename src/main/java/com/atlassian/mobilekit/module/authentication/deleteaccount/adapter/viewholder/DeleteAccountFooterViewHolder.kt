/*
 * Holds the footer row of the delete-account list and finds its delete button once, when the
 * holder is built.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder

import android.view.View
import com.atlassian.mobilekit.module.atlaskit.components.Button
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseViewHolder

class DeleteAccountFooterViewHolder(itemView: View) : DeleteAccountBaseViewHolder(itemView) {
    /**
     * The button is bound once here, so binding code can attach a listener without searching the
     * view tree again.
     */
    var deleteAccountButton: Button = itemView.findViewById(R.id.delete_account_button)
}
