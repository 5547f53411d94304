/*
 * Wraps the error header row's root view and, unlike the other row holders, looks up no child
 * views.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder

import android.view.View
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseViewHolder

class DeleteAccountErrorHeaderViewHolder(itemView: View) : DeleteAccountBaseViewHolder(itemView)
