package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountErrorHeaderViewHolder

/**
 * Header of the list shown when the account cannot be deleted; its layout holds all it shows.
 */
class DeleteAccountErrorHeaderModel : DeleteAccountBaseModel<DeleteAccountErrorHeaderViewHolder>
