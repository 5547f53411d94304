/*
 * Tells DiffUtil how two avatar item lists differ. Items are matched by uuid, and a matched pair
 * is unchanged only when the two items are equal under equals.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import androidx.recyclerview.widget.DiffUtil

class ExtraAvatarsDiffCallback(
    private val newList: List<AvatarGroup.Item>,
    private val oldList: List<AvatarGroup.Item>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].uuid == newList[newItemPosition].uuid

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]
}
