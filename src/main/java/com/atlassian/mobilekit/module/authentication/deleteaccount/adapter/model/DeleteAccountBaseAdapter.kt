/*
 * A RecyclerView adapter that holds a list of row models. It hands view-type choice and holder
 * creation to a Delegate, and leaves binding and unbinding to the holders.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DeleteAccountBaseAdapter(private val delegate: Delegate) : RecyclerView.Adapter<DeleteAccountBaseViewHolder>() {

    interface Delegate {

        fun createViewHolder(parent: ViewGroup, itemViewType: Int): DeleteAccountBaseViewHolder
        fun getItemViewType(model: DeleteAccountBaseModel<*>): Int
    }

    /**
     * Must be set through setData before the list is laid out; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: List<DeleteAccountBaseModel<*>>

    fun setData(data: List<DeleteAccountBaseModel<*>>) {
        this.data = data
        // Redraws every row, because the old and new lists are not diffed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeleteAccountBaseViewHolder {
        return delegate.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: DeleteAccountBaseViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        return delegate.getItemViewType(getItem(position))
    }

    override fun onViewRecycled(holder: DeleteAccountBaseViewHolder) {
        super.onViewRecycled(holder)
        // Lets the model release what it attached to this holder's views before the holder is
        // reused.
        holder.unbind()
    }

    override fun getItemCount(): Int = data.count()

    private fun getItem(index: Int): DeleteAccountBaseModel<*> = data[index]
}
