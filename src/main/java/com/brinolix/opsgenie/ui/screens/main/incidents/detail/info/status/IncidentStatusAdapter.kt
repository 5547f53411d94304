/*
 * Renders an incident's status screen as a RecyclerView list of three row kinds: a header, update
 * entries, and a placeholder shown when there are no updates. getViewType maps each sealed item to
 * an integer type. onCreateItemViewHolder turns that integer into the matching view holder,
 * inflated from a view binding. onBindItemViewHolder casts the holder back and fills it from the
 * item. The two click callbacks passed to the constructor are handed to the header and update
 * holders when those holders are created, not when they are bound. DiffCallback matches rows by
 * key and then compares whole items.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.databinding.ItemIncidentStatusHeaderBinding
import com.brinolix.opsgenie.databinding.ItemIncidentStatusNoUpdatesBinding
import com.brinolix.opsgenie.databinding.ItemIncidentStatusUpdateBinding
import com.brinolix.opsgenie.ui.common.widget.OGEndlessListAdapter
import com.brinolix.opsgenie.ui.common.widget.OGIncidentStatusTextView.IncidentStatusTextState
import com.brinolix.opsgenie.ui.common.widget.toIncidentStatusTextState
import com.brinolix.opsgenie.util.extentions.linkifyHtml
import com.brinolix.opsgenie.util.extentions.makeLinksClickable

class IncidentStatusAdapter(
    private val onRelatedServicesClicked: () -> Unit,
    private val onUpdateEntryLongClicked: (String) -> Unit
) : OGEndlessListAdapter<IncidentStatusListItem, RecyclerView.ViewHolder>(
    DiffCallback
) {

    /**
     * The when over the sealed class must cover every subclass, so adding a new item kind will not
     * compile until it is given a type here. The returned value must be one of the three constants
     * that onCreateItemViewHolder handles.
     */
    override fun getViewType(item: IncidentStatusListItem): Int {
        return when (item) {
            is IncidentStatusListItem.Header -> VIEW_TYPE_HEADER
            is IncidentStatusListItem.Update -> VIEW_TYPE_UPDATE
            is IncidentStatusListItem.NoUpdates -> VIEW_TYPE_NO_UPDATES
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> IncidentStatusHeaderViewHolder.create(parent, onRelatedServicesClicked)
            VIEW_TYPE_UPDATE -> IncidentStatusUpdateViewHolder.create(parent, onUpdateEntryLongClicked)
            VIEW_TYPE_NO_UPDATES -> IncidentStatusNoUpdatesViewHolder.create(parent)
            else -> throw RuntimeException("Unknown view filterType: $viewType")
        }
    }

    /**
     * The casts hold only while getViewType and onCreateItemViewHolder agree: a Header item gets a
     * header holder because both go through VIEW_TYPE_HEADER.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: IncidentStatusListItem) {
        when (item) {
            is IncidentStatusListItem.Header -> (holder as IncidentStatusHeaderViewHolder).bind(item)
            is IncidentStatusListItem.Update -> (holder as IncidentStatusUpdateViewHolder).bind(item)
            // NoUpdates is an object, so it is matched by equality rather than by is. Its layout
            // is static, so nothing is bound.
            IncidentStatusListItem.NoUpdates -> {
            }
        }.exhaustive
    }

    private class IncidentStatusHeaderViewHolder(
        private val binding: ItemIncidentStatusHeaderBinding,
        private val onRelatedServicesClicked: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(header: IncidentStatusListItem.Header) {
            binding.textViewStatus.setIncidentStatus(header.incidentStatus)

            val state = header.incidentStatus.toIncidentStatusTextState()
            // Closed takes the state's text colour, while Open and Resolved take the state's
            // background colour, so the message is tinted by status.
            val color = when (state) {
                IncidentStatusTextState.Closed -> ContextCompat.getColor(binding.root.context, state.textColorRes)
                IncidentStatusTextState.Open, IncidentStatusTextState.Resolved -> ContextCompat.getColor(
                    binding.root.context,
                    state.backgroundColorRes
                )
            }.exhaustive
            binding.textViewMessage.setText(header.message)
            binding.textViewMessage.setTextColor(color)
            binding.textViewCreatedAt.setText(header.createdAt)
            binding.textViewDescription.setText(header.description)
            // A description that is empty or only whitespace hides the view.
            binding.textViewDescription.isVisible = header.description.isNotBlank()
            // Each branch sets the text, the enabled flag, the listener and the colour. This keeps
            // a recycled holder from carrying over any of these from its previous item. With zero
            // services the listener is cleared, so the callback cannot fire.
            if (header.countOfServices == 0) {
                binding.buttonCountOfServices.setText("There isn't any impacted service")
                binding.buttonCountOfServices.isEnabled = false
                binding.buttonCountOfServices.setOnClickListener(null)
                binding.buttonCountOfServices.setTextColor(
                    binding.root.context.getColorFromAttr(
                        R.attr.colorTextPrimary
                    )
                )
            } else {
                // Adds the plural s only above one: a count of 1 gives "1 Service" and 3 gives "3
                // Services".
                binding.buttonCountOfServices.text = "${header.countOfServices} Service" +
                    (if (header.countOfServices > 1) "s" else "")
                binding.buttonCountOfServices.isEnabled = true
                binding.buttonCountOfServices.setOnClickListener { onRelatedServicesClicked() }
                binding.buttonCountOfServices.setTextColor(
                    binding.root.context.getColorFromAttr(
                        R.attr.colorTextLinkButton
                    )
                )
            }
        }

        companion object {
            fun create(parent: ViewGroup, onRelatedServicesClicked: () -> Unit): IncidentStatusHeaderViewHolder {
                val binding = ItemIncidentStatusHeaderBinding.inflate(parent.getInflater(), parent, false)
                return IncidentStatusHeaderViewHolder(binding, onRelatedServicesClicked)
            }
        }
    }

    private class IncidentStatusUpdateViewHolder(
        private val binding: ItemIncidentStatusUpdateBinding,
        private val onUpdateEntryLongClicked: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(update: IncidentStatusListItem.Update) {
            // Only the update with index 0 hides its divider; index 1 and later show it.
            binding.viewDivider.isVisible = update.index != 0
            binding.textViewDate.setText(update.date)
            binding.textViewMessage.setText(update.message)
            // The text shown is the linkifyHtml result, but visibility is checked on the raw
            // description.
            binding.textViewDescription.setText(update.description.linkifyHtml())
            binding.textViewDescription.isVisible = update.description.isNotBlank()
            // Runs after setText so it acts on the text just set.
            binding.textViewDescription.makeLinksClickable()
            // The listener is replaced on every bind, so a recycled holder reports the id of its
            // current update. Returning true consumes the long click.
            binding.root.setOnLongClickListener {
                onUpdateEntryLongClicked(update.id)
                true
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                onUpdateEntryLongClicked: (String) -> Unit
            ): IncidentStatusUpdateViewHolder {
                val binding = ItemIncidentStatusUpdateBinding.inflate(parent.getInflater(), parent, false)
                return IncidentStatusUpdateViewHolder(binding, onUpdateEntryLongClicked)
            }
        }
    }

    private class IncidentStatusNoUpdatesViewHolder(
        binding: ItemIncidentStatusNoUpdatesBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): IncidentStatusNoUpdatesViewHolder {
                val binding = ItemIncidentStatusNoUpdatesBinding.inflate(parent.getInflater(), parent, false)
                return IncidentStatusNoUpdatesViewHolder(binding)
            }
        }
    }

    companion object {
        /**
         * These values only need to be distinct from each other; they tie getViewType to
         * onCreateItemViewHolder.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_UPDATE = 1
        private const val VIEW_TYPE_NO_UPDATES = 2
    }
}
