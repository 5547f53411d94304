/*
 * Shows a string-resource message in a sub-header row and keeps a reference to the holder from
 * bind until unbind clears it.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountSubHeaderViewHolder

class DeleteAccountSubHeaderModel(
    private val message: Int
) : DeleteAccountBaseModel<DeleteAccountSubHeaderViewHolder> {

    private var holder: DeleteAccountSubHeaderViewHolder? = null

    override fun bind(holder: DeleteAccountSubHeaderViewHolder) {
        // message is a resource id, so the Int overload of setText looks up the string.
        holder.subHeaderTextView.setText(message)
        this.holder = holder
    }

    override fun unbind() {
        super.unbind()
        holder = null
    }
}
