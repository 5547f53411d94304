/*
 * Binds a fixed list of ProfileItem rows to a RecyclerView: each row is inflated from the item
 * layout and filled by ProfileItemViewHolder.setData, and the list's size sets the row count.
 */
package com.atlassian.mobilekit.module.profiles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ProfileItemListAdapter(private val inflater: LayoutInflater, val data: List<ProfileItem>) : RecyclerView.Adapter<ProfileItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileItemViewHolder {
        // false because RecyclerView attaches the row view itself.
        val view = inflater.inflate(R.layout.mk_profile_item_view, parent, false)
        return ProfileItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProfileItemViewHolder, position: Int) {
        holder.setData(data[position])
    }

    override fun getItemCount(): Int = data.size
}
