/*
 * Models a list row as either a wrapped data value or a loading placeholder.
 */
package com.brinolix.opsgenie.ui.common.widget

sealed class ListItem<out T> {
    data class Item<T>(val data: T) : ListItem<T>()

    class Loading<T> : ListItem<T>()
}
