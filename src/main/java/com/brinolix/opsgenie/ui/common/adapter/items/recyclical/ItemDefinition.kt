/*
 * Describes how one item class is created, bound and recycled; withItem builds such a description,
 * configures it via block, then registers it.
 */
package com.brinolix.opsgenie.ui.common.adapter.items.recyclical

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ItemDefinition<IT, VH : RecyclerView.ViewHolder> {
    fun onBind(viewHolderCreator: (ViewGroup) -> VH, block: (holder: VH, item: IT) -> Unit)
            : ItemDefinition<IT, VH>

    fun onRecycled(block: (holder: VH) -> Unit)
}

/**
 * The default key matches items whose runtime class is exactly IT, since lookup uses
 * javaClass.name.
 */
inline fun <reified IT : Any, VH : RecyclerView.ViewHolder> DefinitionAdapterHelper.withItem(
        itemClassName: String = IT::class.java.name,
        block: ItemDefinition<IT, VH>.() -> Unit
): ItemDefinition<IT, VH> {
    return RealItemDefinition<IT, VH>(itemClassName).also {
        block(it)
        registerItemDefinition(it)
    }
}
