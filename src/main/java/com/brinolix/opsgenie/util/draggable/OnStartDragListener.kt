/*
 * Declares a callback taking the RecyclerView view holder to start dragging.
 */
package com.brinolix.opsgenie.util.draggable

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
