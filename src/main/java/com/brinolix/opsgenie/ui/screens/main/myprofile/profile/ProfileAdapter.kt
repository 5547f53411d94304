/*
 * Lists ProfileItem rows with a single holder type. Every viewType creates a ProfileViewHolder, so
 * the cast in onBindViewHolder always holds, and list changes are diffed through DiffCallback.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.ui.common.widget.OGListAdapter

class ProfileAdapter : OGListAdapter<ProfileItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProfileViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProfileViewHolder).bind(getItem(position))
    }
}
