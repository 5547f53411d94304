package com.brinolix.opsgenie.ui.common.adapter.items.recyclical

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * getItem returns the item at an adapter position.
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
        // The definition is chosen by the holder's view type, which stays valid even when the
        // holder no longer has a data position.
        itemGraph.definitionForType(holder.itemViewType).recycleViewHolder(holder)
    }

    private fun getClassName(item: Any): String {
        return item.javaClass.name // Could be Anonymous subclass, not enum ?
    }



    fun registerItemDefinition(definition: ItemDefinition<*, *>) {
        itemGraph.register(definition)
    }
}
