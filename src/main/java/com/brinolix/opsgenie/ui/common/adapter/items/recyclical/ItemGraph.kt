package com.brinolix.opsgenie.ui.common.adapter.items.recyclical

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The definitions registered with a DefinitionAdapterHelper. The view type of a definition is its
 * registration index; definitions are also found by their item class name.
 */
class ItemGraph {

    private val definitions = mutableListOf<RealItemDefinition<*, *>>()

    fun register(definition: ItemDefinition<*, *>) {
        definitions.add(definition as RealItemDefinition<*, *>)
    }

    /**
     * Throws for a class name that no registered definition has.
     */
    fun typeForName(name: String): Int {
        val type = definitions.indexOfFirst { it.itemClassName == name }
        check(type >= 0) { "No item definition registered for $name" }
        return type
    }

    fun definitionForType(type: Int): RealItemDefinition<*, *> = definitions[type]

    fun definitionForName(name: String): RealItemDefinition<*, *> = definitions[typeForName(name)]
}

@Suppress("UNCHECKED_CAST")
internal fun RealItemDefinition<*, *>.createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val creator = (this as RealItemDefinition<Any, RecyclerView.ViewHolder>).creator
        ?: error("No view holder creator for $itemClassName")
    return creator(parent)
}

@Suppress("UNCHECKED_CAST")
internal fun RealItemDefinition<*, *>.bindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
    (this as RealItemDefinition<Any, RecyclerView.ViewHolder>).binder?.invoke(holder, item)
}

internal fun RealItemDefinition<*, *>.recycleViewHolder(holder: RecyclerView.ViewHolder) {
    onRecycled?.invoke(holder)
}
