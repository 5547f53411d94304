/*
 * Stores the callbacks configured through ItemDefinition for one item class name; each stays null
 * until its setter runs.
 */
package com.brinolix.opsgenie.ui.common.adapter.items.recyclical

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RealItemDefinition<IT, VH : RecyclerView.ViewHolder>(
        val itemClassName: String
) : ItemDefinition<IT, VH> {

    internal var creator: ((ViewGroup) -> VH)? = null
    internal var binder: ((VH, IT) -> Unit)? = null
    internal var onRecycled: ((Any) -> Unit)? = null


    override fun onBind(viewHolderCreator: (ViewGroup) -> VH, block: (holder: VH, item: IT) -> Unit):
            ItemDefinition<IT, VH> {
        this.creator = viewHolderCreator
        this.binder = block
        return this
    }

    /**
     * The stored callback takes Any, but erasure leaves the cast unchecked, so it must only be
     * invoked with a VH.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onRecycled(block: (holder: VH) -> Unit) {
        this.onRecycled = block as (Any) -> Unit
    }

}
