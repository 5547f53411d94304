/*
 * Shows one interval rotation row: the rotation name, the interval periods text and a checkbox.
 * The create method inflates the row layout and passes the click listener through.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override.rotations

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemOverrideRotationBinding
import com.brinolix.opsgenie.domain.model.IntervalRotation

class RotationViewHolder(
    val binding: ItemOverrideRotationBinding,
    private val clickListener: (IntervalRotation) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(
            parent: ViewGroup,
            clickListener: (IntervalRotation) -> Unit
        ): RotationViewHolder {
            return RotationViewHolder(
                ItemOverrideRotationBinding.inflate(parent.getInflater(), parent, false),
                clickListener
            )
        }

    }

    fun bind(intervalRotation: IntervalRotation, checked: Boolean) {
        // The listener is set again on each bind, so a recycled row reports the rotation it now
        // shows rather than one it showed earlier.
        binding.root.setOnClickListener {
            clickListener.invoke(intervalRotation)
        }
        binding.textViewRotation.text = intervalRotation.rotationName
        binding.textViewMembers.text = intervalRotation.intervalPeriodsName()
        // The checkbox is set on every bind, so a recycled row never keeps the state of its
        // previous item.
        binding.rotationCheckbox.isChecked = checked
    }
}
