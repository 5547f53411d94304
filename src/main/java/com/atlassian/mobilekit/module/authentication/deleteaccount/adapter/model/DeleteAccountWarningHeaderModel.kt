/*
 * Fills a profile header row with the account's email, optional name and optional icon URL, and
 * keeps a reference to the holder from bind until unbind clears it.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountWarningHeaderViewHolder

class DeleteAccountWarningHeaderModel(
    private val profileEmail: String,
    private val profileName: String? = null,
    private val profileIconUrl: String? = null
) : DeleteAccountBaseModel<DeleteAccountWarningHeaderViewHolder> {

    private var holder: DeleteAccountWarningHeaderViewHolder? = null

    override fun bind(holder: DeleteAccountWarningHeaderViewHolder) {
        holder.profileView.setUserEmail(profileEmail)
        // Name and icon URL may be null and are passed to the profile view as they are.
        holder.profileView.setUserName(profileName)
        holder.profileView.setUserImage(profileIconUrl)
        this.holder = holder
    }

    override fun unbind() {
        super.unbind()
        holder = null
    }
}
