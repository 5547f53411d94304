/*
 * Binds the summary header of an incident detail list: priority, HTML message, tiny id, date and
 * two action buttons. Long-pressing the tiny id copies it to the system clipboard. The buttons'
 * enabled, clickable and visible states come from flags on the bound summary, and their taps go to
 * the two callbacks passed to `create`.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import android.content.ClipData
import android.content.ClipboardManager
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemIncidentDetailSummaryBinding
import com.brinolix.opsgenie.util.extentions.setHtmlSafely
import com.brinolix.opsgenie.util.extentions.updateWithPriority

class IncidentDetailSummaryViewHolder(
    private val binding: ItemIncidentDetailSummaryBinding,
    private val changeStatusClickListener: () -> Unit,
    private val otherActionsClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(summary: IncidentDetailInfoItem.Summary) {

        // A long press copies the bare `tinyId`, without the "#" prefix shown on screen. It also
        // gives haptic feedback and shows a toast. The handler returns true to consume the event
        // only when a clipboard service was found, and false otherwise.
        binding.textViewTinyId.setOnLongClickListener {
            val manager = ContextCompat.getSystemService(it.context, ClipboardManager::class.java)
            if (manager != null) {
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                manager.setPrimaryClip(
                    ClipData.newPlainText("Tiny Id", summary.tinyId)
                )
                Toast.makeText(it.context, "Tiny Id has been copied to clipboard.", Toast.LENGTH_SHORT)
                    .show()
                return@setOnLongClickListener true
            }
            false
        }

        with(binding) {
            textViewPriority.updateWithPriority(summary.priority)
            // The message goes through `setHtmlSafely`, so it is treated as HTML rather than plain
            // text.
            textViewMessage.setHtmlSafely(summary.message)
            textViewTinyId.text = "#" + summary.tinyId
            textViewDate.text = summary.date
            with(buttonChangeIncidentStatus) {
                // `actionsEnabled` controls both buttons. Whether the status button can actually
                // be tapped also depends on `hasChangeStatusActions`, applied after its listener.
                isEnabled = summary.actionsEnabled
                setIncidentStatus(summary.incidentStatus)
                setOnClickListener {
                    changeStatusClickListener()
                }
                // Set after the listener, which would otherwise make the button clickable again.
                isClickable = summary.hasChangeStatusActions
            }
            with(buttonOtherActions) {
                isEnabled = summary.actionsEnabled
                // The other-actions button is removed from the layout, not just disabled, when the
                // summary has no other actions.
                visibility = if (!summary.hasOtherActions) View.GONE else View.VISIBLE
                setOnClickListener {
                    otherActionsClickListener()
                }
            }
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            changeStatusClickListener: () -> Unit,
            otherActionsClickListener: () -> Unit
        ) =
            IncidentDetailSummaryViewHolder(
                binding = ItemIncidentDetailSummaryBinding.inflate(parent.inflater, parent, false),
                changeStatusClickListener = changeStatusClickListener,
                otherActionsClickListener = otherActionsClickListener
            )
    }

}
