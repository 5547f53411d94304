/*
 * Shows feature flags as rows in a RecyclerView. Submitted lists are diffed with diffCallback.
 * Each holder inflates the same item layout and shares the adapter's ItemClickListener. bindTo
 * fills one row from a FeatureFlagData and routes row taps and reason-chip taps back through that
 * listener.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.featureflags.R
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData
import com.atlassian.mobilekit.module.featureflags.editor.toDisplayableString
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.setChipBackgroundColorFrom
import com.google.android.material.chip.Chip

internal class FeatureFlagAdapter(
    val listener: ItemClickListener
) : ListAdapter<FeatureFlagData<*>, FeatureFlagAdapter.FeatureFlagViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureFlagViewHolder {
        return FeatureFlagViewHolder(
            itemView = LayoutInflater.from(parent.context).inflate(R.layout.fx3_item_flag, parent, false),
            listener = listener
        )
    }

    override fun onBindViewHolder(holder: FeatureFlagViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    internal class FeatureFlagViewHolder(
        itemView: View,
        val listener: ItemClickListener
    ): RecyclerView.ViewHolder(itemView) {

        /**
         * Where valueOverwritten is present, it wins over value for both the displayed value and
         * the reason, so the row shows what is currently in effect.
         */
        fun bindTo(data: FeatureFlagData<*>) {
            itemView.findViewById<TextView>(R.id.ffDescription).apply {
                text = data.key.description ?: "Feature flag description not provided."
            }

            itemView.findViewById<TextView>(R.id.ffKey).text =
                data.key.identifier

            itemView.findViewById<Chip>(R.id.ffValue).text =
                (data.valueOverwritten?.value
                    ?: data.value.value).toString()

            // The reason comes from the same source as the displayed value, so the reason chip's
            // text and background color agree with the value chip.
            val evaluationReason = data.valueOverwritten?.evaluationReason
                ?: data.value.evaluationReason

            itemView.findViewById<Chip>(R.id.ffReason).text =
                evaluationReason.toDisplayableString()

            // Listeners are set again on every bind, so a recycled holder reports the item it now
            // shows rather than one it showed before.
            itemView.findViewById<Chip>(R.id.ffReason).setOnClickListener {
                listener.onEvaluationReasonClicked(data)
            }

            itemView.findViewById<Chip>(R.id.ffReason)
                .setChipBackgroundColorFrom(evaluationReason)

            itemView.setOnClickListener {
                listener.onItemClicked(data)
            }
        }
    }
}
