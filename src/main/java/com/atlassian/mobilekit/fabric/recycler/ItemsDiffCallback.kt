/*
 * Adapts a per-item DiffUtil.ItemCallback to the list-level DiffUtil.Callback that
 * DiffUtil.calculateDiff expects, looking up entries by position in an old and a new list. The
 * item callback takes non-null values, so null entries are settled here before it is called, and
 * only non-null pairs reach it.
 */
package com.atlassian.mobilekit.fabric.recycler

import androidx.recyclerview.widget.DiffUtil

public class ItemsDiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>,
    private val diffCallback: DiffUtil.ItemCallback<T>
) : DiffUtil.Callback() {
  override fun getOldListSize(): Int = oldList.size
  override fun getNewListSize(): Int = newList.size

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val old = oldList[oldItemPosition]
    val new = newList[newItemPosition]
    // Two nulls count as the same item, and a null against a non-null never does.
    return if (old != null && new != null) {
      diffCallback.areItemsTheSame(old, new)
    } else old == null && new == null
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val old = oldList[oldItemPosition]
    val new = newList[newItemPosition]

    // DiffUtil only asks this for pairs already reported as the same item, so a mixed null and
    // non-null pair cannot legitimately arrive here.
    return if (old != null && new != null) {
      diffCallback.areContentsTheSame(old, new)
    } else if (old == null && new == null) {
      true
    } else {
      throw AssertionError()
    }
  }

  override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
    val old = oldList[oldItemPosition]
    val new = newList[newItemPosition]
    if (old != null && new != null) {
      return diffCallback.getChangePayload(old, new)
    }

    throw AssertionError()
  }
}
