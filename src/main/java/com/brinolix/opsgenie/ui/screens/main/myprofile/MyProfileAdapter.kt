/*
 * Shows the My Profile screen as a RecyclerView list of MyProfileItem rows, with each subtype
 * drawn by its own view holder. getItemViewType maps an item to an ItemType ordinal,
 * onCreateViewHolder maps that ordinal back to a holder factory, and onBindViewHolder casts the
 * holder by the item's type. These three when blocks must stay in step, and DiffCallback is handed
 * to OGListAdapter for list diffing.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

class MyProfileAdapter : OGListAdapter<MyProfileItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MyProfileItem.Profile -> ItemType.Profile
        is MyProfileItem.TransitionBanner -> ItemType.TransitionBanner
        is MyProfileItem.NotificationSettings -> ItemType.NotificationSettings
        is MyProfileItem.Forwardings -> ItemType.Forwardings
        is MyProfileItem.QuietHours -> ItemType.QuietHours
    }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ItemType.values()[viewType]) {
            ItemType.Profile -> MyProfileProfileViewHolder.create(parent)
            ItemType.TransitionBanner -> MyProfileTransitionBannerViewHolder.create(parent)
            ItemType.NotificationSettings -> MyProfileNotificationSettingsViewHolder.create(parent)
            ItemType.Forwardings -> MyProfileForwardingsViewHolder.create(parent)
            ItemType.QuietHours -> MyProfileQuietHoursViewHolder.create(parent)
        }

    /**
     * The casts hold only because onCreateViewHolder built the holder from this same item's
     * ItemType; a mismatched mapping would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is MyProfileItem.Profile -> (holder as MyProfileProfileViewHolder).bind(item)
            is MyProfileItem.TransitionBanner -> (holder as MyProfileTransitionBannerViewHolder).bind(
                item
            )
            is MyProfileItem.NotificationSettings -> (holder as MyProfileNotificationSettingsViewHolder).bind(
                item
            )
            is MyProfileItem.Forwardings -> (holder as MyProfileForwardingsViewHolder).bind(item)
            is MyProfileItem.QuietHours -> (holder as MyProfileQuietHoursViewHolder).bind(item)
        }.exhaustive
    }

    /**
     * Its ordinals serve as RecyclerView view type ints, so a new MyProfileItem subtype needs an
     * entry here and a branch in all three when blocks.
     */
    private enum class ItemType {
        Profile,
        TransitionBanner,
        NotificationSettings,
        Forwardings,
        QuietHours,
    }
}
