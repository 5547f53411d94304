/*
 * Footer row model that sets a button's appearance, text and click action from its constructor
 * values, and clears the click listener on unbind.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import com.atlassian.mobilekit.module.atlaskit.components.Button
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountFooterViewHolder

class DeleteAccountFooterModel(
    private val title: Int,
    private val buttonAppearance: Button.Appearance = Button.Appearance.PRIMARY,
    private val footerButtonClicked: () -> Unit
) : DeleteAccountBaseModel<DeleteAccountFooterViewHolder> {

    /**
     * Kept only while bound, so unbind can remove the listener; it is cleared afterwards to drop
     * the reference to the view.
     */
    private var holder: DeleteAccountFooterViewHolder? = null

    override fun bind(holder: DeleteAccountFooterViewHolder) {
        holder.deleteAccountButton.appearance = buttonAppearance
        holder.deleteAccountButton.setText(title)
        holder.deleteAccountButton.setOnClickListener { footerButtonClicked() }
        this.holder = holder
    }

    override fun unbind() {
        super.unbind()
        holder?.deleteAccountButton?.setOnClickListener(null)
        holder = null
    }
}
