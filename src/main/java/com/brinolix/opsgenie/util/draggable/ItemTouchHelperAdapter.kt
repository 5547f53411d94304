/*
 * Declares a callback for moving an item between two adapter positions.
 */
package com.brinolix.opsgenie.util.draggable

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
