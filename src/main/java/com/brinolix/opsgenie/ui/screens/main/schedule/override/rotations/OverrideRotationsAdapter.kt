/*
 * Lists interval rotations with a checkbox on each row and sends row taps to the given listener.
 * DiffCallback compares items when a new list is submitted. Each row's checked state comes from
 * whether checkedItems contains that rotation.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override.rotations

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.brinolix.opsgenie.domain.model.IntervalRotation

class OverrideRotationsAdapter(
    private val clickListener: (IntervalRotation) -> Unit
) : ListAdapter<IntervalRotation, RotationViewHolder>(DiffCallback) {

    /**
     * Replacing the set rebinds every row, because a row reads its checked state only when it is
     * bound.
     */
    var checkedItems: Set<IntervalRotation> = HashSet()
        set(value) {
            field = value
            for (position in 0 until itemCount) {
                notifyItemChanged(position)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RotationViewHolder {
        return RotationViewHolder.create(parent, clickListener)
    }

    override fun onBindViewHolder(holder: RotationViewHolder, position: Int) {
        holder.bind(
            getItem(position),
            checkedItems.contains(getItem(position))
        )
    }

}
