/*
 * Shows one decrypted info entry in the alert detail list, with a title, an HTML description that
 * is shortened while collapsed, and a show more/less button. Clicking the button hands the bound
 * item to the listener given to create, and scrolls the list to this row when the item was
 * collapsed.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemAlertDetailInfoDecryptedBinding
import com.brinolix.opsgenie.util.extentions.setHtmlSafely

class AlertDetailInfoDecryptedViewHolder(
    private val binding: ItemAlertDetailInfoDecryptedBinding,
    private val listener: (AlertDetailInfoItem.Info) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(info: AlertDetailInfoItem.Info.Decrypted) {
        with(binding) {
            buttonShowMoreLess.setOnClickListener {
                listener(info)

                // The info value was captured at bind time, so this tests the state before the
                // click, not whatever the listener changes.
                if (!info.isExpanded) {
                    try {
                        (root.parent as? RecyclerView)?.let { rv ->
                            val count = rv.adapter?.itemCount ?: 0
                            // adapterPosition is NO_POSITION (-1) when the holder is not bound to
                            // a position, and the range is empty when there is no adapter, so
                            // neither case scrolls.
                            if (adapterPosition in 0 until count) {
                                (root.parent as? RecyclerView)?.smoothScrollToPosition(adapterPosition)
                            }
                        }

                    } catch (e: Exception) {
                    }
                }

            }

            textViewTitle.setText(info.title)

            // Long descriptions are cut to 500 characters while collapsed
            val description = if (info.description.length > 500 && !info.isExpanded)
                // For an 800-character collapsed description, indices 0 to 499 are kept and the
                // ellipsis is added, giving 503 characters.
                info.description.substring(0, 500) + "..."
            else
                info.description

            textViewDescription.setHtmlSafely(description, info.interpretLinks)
            // Uses the same 500 threshold as the cut above, so the button shows exactly when the
            // text can be cut. A description of exactly 500 characters is shown whole, with no
            // button.
            buttonShowMoreLess.visibility = if (info.description.length > 500)
                View.VISIBLE
            else View.GONE

            // The label follows the bound state only, so it changes when the holder is bound again
            // with an updated item.
            buttonShowMoreLess.setText(
                if (info.isExpanded) "Show less" else "Show more"
            )

        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: (AlertDetailInfoItem.Info) -> Unit,
        ): AlertDetailInfoDecryptedViewHolder {
            val binding = ItemAlertDetailInfoDecryptedBinding.inflate(parent.inflater, parent, false)
            return AlertDetailInfoDecryptedViewHolder(binding, listener)
        }
    }
}
