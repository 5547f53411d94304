/*
 * Drives the notification sounds list: each NotificationSoundItem subtype maps to its own
 * view-type code, which selects the view holder to create and receives that row kind's callback.
 * Binding casts the recycled holder back to the class created for the item's type, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder must stay in step, or a cast fails at
 * runtime. The adapter also answers the divider decoration's question of whether two neighbouring
 * rows get a line between them, reusing the same type codes.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.ui.common.decoration.ConditionalDividerItemDecorationCallback
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

class NotificationSoundsAdapter(
    private val switchChangeListener: (Boolean, NotificationSoundItem.Switch.SwitchType) -> Unit,
    private val remoteSoundClickListener: (NotificationSoundItem.Sound.RemoteSound) -> Unit,
    private val channelSoundClickListener: (NotificationSoundItem.Sound.ChannelSound) -> Unit,
    private val warningClickListener: (NotificationSoundItem.Warning) -> Unit,
    private val notificationVolumeChangeListener: (Int) -> Unit,
) : OGListAdapter<NotificationSoundItem, RecyclerView.ViewHolder>(DiffCallback),
    ConditionalDividerItemDecorationCallback {

    /**
     * Codes only need to be distinct; they are compared in onCreateViewHolder and
     * shouldDrawDivider, not stored.
     */
    companion object {
        private const val VIEW_TYPE_REMOTE_SOUND = 1
        private const val VIEW_TYPE_CHANNEL_SOUND = 2
        private const val VIEW_TYPE_WARNING = 3
        private const val VIEW_TYPE_HEADER = 4
        private const val VIEW_TYPE_VOLUME_SLIDER = 5
        private const val VIEW_TYPE_SWITCH = 6
    }

    /**
     * The when is an expression with no else, so the compiler requires every item subtype to be
     * covered; a new subtype needs a branch here, in onCreateViewHolder and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is NotificationSoundItem.Header -> VIEW_TYPE_HEADER
        is NotificationSoundItem.VolumeSlider -> VIEW_TYPE_VOLUME_SLIDER
        is NotificationSoundItem.Switch -> VIEW_TYPE_SWITCH
        is NotificationSoundItem.Sound.RemoteSound -> VIEW_TYPE_REMOTE_SOUND
        is NotificationSoundItem.Sound.ChannelSound -> VIEW_TYPE_CHANNEL_SOUND
        is NotificationSoundItem.Warning -> VIEW_TYPE_WARNING
    }

    /**
     * Each branch hands over only the listener its row kind uses; headers get none.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_REMOTE_SOUND -> NotificationSoundsRemoteSoundViewHolder.create(
            parent,
            remoteSoundClickListener,
        )
        VIEW_TYPE_CHANNEL_SOUND -> NotificationSoundsChannelSoundViewHolder.create(
            parent,
            channelSoundClickListener,
        )
        VIEW_TYPE_WARNING -> NotificationSoundsWarningViewHolder.create(
            parent,
            warningClickListener,
        )
        VIEW_TYPE_HEADER -> NotificationSoundsHeaderViewHolder.create(parent)
        VIEW_TYPE_VOLUME_SLIDER -> NotificationSoundsVolumeSliderViewHolder.create(
            parent,
            notificationVolumeChangeListener,
        )
        VIEW_TYPE_SWITCH -> NotificationSoundsSwitchViewHolder.create(
            parent,
            switchChangeListener,
        )
        else -> throw RuntimeException("Unknown view filterType: $viewType")
    }

    /**
     * RecyclerView passes a holder created for getItemViewType(position), so each cast matches the
     * branch's item type as long as the mapping above is unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is NotificationSoundItem.Header -> (holder as NotificationSoundsHeaderViewHolder).bind(item)
            is NotificationSoundItem.Sound.RemoteSound -> (holder as NotificationSoundsRemoteSoundViewHolder).bind(item)
            is NotificationSoundItem.Sound.ChannelSound -> (holder as NotificationSoundsChannelSoundViewHolder).bind(item)
            is NotificationSoundItem.Switch -> (holder as NotificationSoundsSwitchViewHolder).bind(item)
            is NotificationSoundItem.Warning -> (holder as NotificationSoundsWarningViewHolder).bind(item)
            is NotificationSoundItem.VolumeSlider -> (holder as NotificationSoundsVolumeSliderViewHolder).bind(
                item
            )
        }.exhaustive
    }

    /**
     * Called with two adjacent positions; a divider is drawn only between rows of the same kind,
     * with switch and volume slider counted as alike in either order.
     */
    override fun shouldDrawDivider(positionOfLHS: Int, positionOfRHS: Int): Boolean {
        val lhsFilterType = getItemViewType(positionOfLHS)
        val rhsFilterType = getItemViewType(positionOfRHS)
        // Examples: two remote sounds give true; switch then volume slider gives true; header then
        // switch, or remote sound then channel sound, give false.
        return lhsFilterType == rhsFilterType ||
                lhsFilterType == VIEW_TYPE_SWITCH && rhsFilterType == VIEW_TYPE_VOLUME_SLIDER ||
                lhsFilterType == VIEW_TYPE_VOLUME_SLIDER && rhsFilterType == VIEW_TYPE_SWITCH
    }
}
