/*
 * Two profile items count as the same row when they are of the same Kotlin class; data equality
 * then decides whether that row redraws.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile

import androidx.recyclerview.widget.DiffUtil

internal object DiffCallback : DiffUtil.ItemCallback<MyProfileItem>() {
    override fun areItemsTheSame(oldItem: MyProfileItem, newItem: MyProfileItem): Boolean {
        return oldItem::class == newItem::class
    }

    override fun areContentsTheSame(oldItem: MyProfileItem, newItem: MyProfileItem): Boolean {
        return oldItem == newItem
    }
}
