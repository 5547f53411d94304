/*
 * Base holder that binds any row model to itself and remembers it, so a later unbind reaches the
 * same model.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class DeleteAccountBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var model: DeleteAccountBaseModel<*>? = null

    fun unbind() {
        model?.unbind()
    }

    fun bind(model: DeleteAccountBaseModel<*>) {
        // The type is erased, so the cast always passes; a model paired with the wrong holder type
        // fails inside its own bind instead.
        @Suppress("UNCHECKED_CAST")
        (model as DeleteAccountBaseModel<DeleteAccountBaseViewHolder>).bind(this)
        this.model = model
    }
}
