/*
 * Row model contract: a model binds itself to a holder of type VH and may release it on unbind,
 * and both default to doing nothing.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

interface DeleteAccountBaseModel<in VH : DeleteAccountBaseViewHolder> {

    fun bind(holder: VH) {}

    fun unbind() {}
}

private inline fun <reified VH : DeleteAccountBaseViewHolder, reified M : DeleteAccountBaseModel<VH>> bind(model: DeleteAccountBaseModel<*>, viewHolder: VH) {
    when (model) {
        is M -> model.bind(viewHolder)
        else -> throw IllegalArgumentException("Model not found")
    }
}
