/*
 * Fills one row of the alert detail list with the alert's summary and up to three action buttons,
 * sending taps back through two callbacks given at construction. create inflates the layout for a
 * parent, then bind is called for each item and sets each view's text, visibility and enabled
 * state from that item. Long-pressing the tiny id copies it to the clipboard.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.content.ClipData
import android.content.ClipboardManager
import android.view.HapticFeedbackConstants
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemAlertDetailSummaryBinding
import com.brinolix.opsgenie.util.extentions.setHtmlSafely
import com.brinolix.opsgenie.util.extentions.setOwner
import com.brinolix.opsgenie.util.extentions.updateWithPriority
import com.brinolix.opsgenie.util.extentions.updateWithStatus

class AlertDetailSummaryViewHolder(
    private val binding: ItemAlertDetailSummaryBinding,
    private val actionSelectedListener: (AlertDetailInfoAction) -> Unit,
    private val relatedIncidentClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            actionSelectedListener: (AlertDetailInfoAction) -> Unit,
            relatedIncidentClickListener: () -> Unit
        ): AlertDetailSummaryViewHolder {
            // attachToRoot is false because RecyclerView attaches the row's root view itself.
            val binding = ItemAlertDetailSummaryBinding.inflate(parent.getInflater(), parent, false)
            return AlertDetailSummaryViewHolder(
                binding,
                actionSelectedListener,
                relatedIncidentClickListener
            )
        }
    }

    fun bind(summary: AlertDetailInfoItem.Summary) {
        with(binding) {
            textViewTinyId.text = "#${summary.tinyId}"
            // Returning false when no clipboard service is found leaves the long press unhandled;
            // returning true at the end marks it as consumed.
            textViewTinyId.setOnLongClickListener { view ->
                val clipboard =
                    ContextCompat.getSystemService(view.context, ClipboardManager::class.java)
                        ?: return@setOnLongClickListener false
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                // The copied text is the bare id, without the "#" prefix shown on screen; "Tiny
                // Id" is only the clip's label.
                val clip = ClipData.newPlainText("Tiny Id", summary.tinyId)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(view.context, "Tiny Id has been copied to clipboard.", Toast.LENGTH_SHORT).show()
                true
            }
            textViewPriority.updateWithPriority(summary.priority)
            textViewStatus.updateWithStatus(summary.status)
            textViewMessage.setHtmlSafely(summary.message)
            textViewOwner.setOwner(summary.owner)
            // A count of 3 is shown as "x3".
            textViewCount.text = "x${summary.count}"
            textViewDate.text = summary.date

            val actionView = summary.actionView
            // Each button is shown only when its action exists, and its title and click callback
            // both come from that action.
            if (actionView.button3Action != null) {
                button3.isVisible = true
                button3.text = actionView.button3Action!!.title
                binding.button3.setOnClickListener {
                    actionSelectedListener(actionView.button3Action!!)
                }
            } else {
                button3.isVisible = false
            }

            if (actionView.button2Action != null) {
                button2.isVisible = true
                button2.text = actionView.button2Action!!.title
                binding.button2.setOnClickListener {
                    actionSelectedListener(actionView.button2Action!!)
                }
            } else {
                button2.isVisible = false
            }

            if (actionView.button1Action != null) {
                button1.isVisible = true
                button1.text = actionView.button1Action!!.title
                binding.button1.setOnClickListener {
                    actionSelectedListener(actionView.button1Action!!)
                }
            } else {
                button1.isVisible = false
            }

            // Only the visibility depends on hasRelatedIncident; the click listener is set in both
            // cases.
            buttonRelatedIncident.isVisible = summary.hasRelatedIncident
            binding.buttonRelatedIncident.setOnClickListener {
                relatedIncidentClickListener()
            }

            // actionsEnabled disables all three buttons together while leaving them visible.
            button1.isEnabled = summary.actionsEnabled
            button2.isEnabled = summary.actionsEnabled
            button3.isEnabled = summary.actionsEnabled

            // isVisible false means GONE, so a summary with no actions takes no space for the
            // button row.
            buttonContainer.isVisible = (actionView.button1Action != null ||
                    actionView.button2Action != null ||
                    actionView.button3Action != null)

            // isInvisible keeps the divider's space in the layout, so the row height is the same
            // whether or not the divider is shown.
            viewDivider.isInvisible = !summary.showDivider
        }
    }
}
