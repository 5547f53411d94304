package com.brinolix.opsgenie.ui.common.adapter.items.recyclical

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * getItem returns the item at an adapter position; it is used only when a holder is recycled.
 */
class DefinitionAdapterHelper(
        private val getItem: (position: Int) -> Any
) {

    private val itemGraph: ItemGraph = ItemGraph()

    fun getItemViewType(item: Any): Int {
        // The view type comes from the item's runtime class name, which must match a registered
        // itemClassName.
        return itemGraph.typeForName(getClassName(item))
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return itemGraph.definitionForType(viewType).createViewHolder(parent)
    }

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        itemGraph.definitionForName(getClassName(item)).bindViewHolder(holder, item)
    }

    fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val position = holder.adapterPosition
        // adapterPosition is -1 (NO_POSITION) when the holder has no data position; then no
        // recycle callback runs.
        if (position > -1) {
            val item = getItem(position)
            val className = getClassName(item)
            itemGraph.definitionForName(className).recycleViewHolder(holder)
        }
    }

    private fun getClassName(item: Any): String {
        return item.javaClass.name // Could be Anonymous subclass, not enum ?
    }



    fun registerItemDefinition(definition: ItemDefinition<*, *>) {
        itemGraph.register(definition)
    }
}
