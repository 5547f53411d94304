/*
 * Shows avatar group items as rows of an avatar and a name, all sized from one shared AvatarSize.
 * setData diffs the incoming list against the held copy, sends the resulting change notifications,
 * then replaces the copy. Binding reads from that copy and reapplies the size-dependent text size
 * and margins.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.atlaskit.R

internal class ExtraAvatarsAdapter(avatarSize: AvatarSize) : RecyclerView.Adapter<ExtraAvatarsAdapter.ExtraAvatarsViewHolder>() {

    /**
     * Changing this sends no notification, so rows take the new size only when they are next
     * bound.
     */
    var avatarSize: AvatarSize = avatarSize

    private val data: MutableList<AvatarGroup.Item> = mutableListOf()

    fun setData(newData: List<AvatarGroup.Item>) {
        // The callback takes the new list first and the old one second. data must still hold the
        // old items at this point, so it is cleared only after the diff is calculated.
        val result = DiffUtil.calculateDiff(ExtraAvatarsDiffCallback(newData, data))
        result.dispatchUpdatesTo(this)
        data.clear()
        data.addAll(newData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtraAvatarsViewHolder {
        return ExtraAvatarsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ak_avatar_group_extra_item, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ExtraAvatarsViewHolder, position: Int) {
        val avatar = data[position]
        holder.label.text = avatar.displayName
        holder.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, avatarSize.textSize())
        holder.avatar.size = avatarSize
        holder.avatar.setUserAvatar(avatar.avatarUrl)
        // Margins are set on every bind because recycled holders may carry a previous size. The
        // label gets no start margin, so the avatar's end margin is the only gap between them.
        val margin = avatarSize.marginSize()
        (holder.avatar.layoutParams as ViewGroup.MarginLayoutParams)
                .apply { setMargins(margin, margin, margin, margin) }.also { holder.avatar.layoutParams = it }
        (holder.label.layoutParams as ViewGroup.MarginLayoutParams)
                .apply { setMargins(0, margin, margin, margin) }.also { holder.label.layoutParams = it }
    }

    class ExtraAvatarsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: View = itemView
        val label: TextView = itemView.findViewById(R.id.ak_avatar_group_extra_item_label)
        val avatar: AvatarView = itemView.findViewById(R.id.ak_avatar_group_extra_item_avatar)
    }
}
