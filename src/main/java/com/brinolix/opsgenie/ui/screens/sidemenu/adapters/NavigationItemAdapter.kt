/*
 * Shows the side-menu navigation rows in a RecyclerView ListAdapter, building each row with
 * NavigationItemHolder and passing it both the item and selectedItem on bind. Lists are diffed
 * with DiffCallback, and other code can ask shouldShowDividerAtBottomOfItem for each position.
 */
package com.brinolix.opsgenie.ui.screens.sidemenu.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brinolix.opsgenie.domain.model.MobileMenuListItemType
import com.brinolix.opsgenie.ui.screens.sidemenu.model.OGNavigationItem

internal class NavigationItemAdapter(private val clickListener: (OGNavigationItem) -> Unit) :
    ListAdapter<OGNavigationItem, NavigationItemHolder>(DiffCallback) {

    /**
     * The highlight is chosen when a row binds, so every row is rebound whenever this is set. Null
     * highlights no row.
     */
    var selectedItem: MobileMenuListItemType? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationItemHolder =
        NavigationItemHolder.create(parent, clickListener)

    override fun onBindViewHolder(holder: NavigationItemHolder, position: Int) {
        holder.bind(getItem(position), selectedItem)
    }

    // A divider separates the last remote menu item from the fixed items that follow it.
    fun shouldShowDividerAtBottomOfItem(position: Int): Boolean {
        val item = getItem(position)
        // Past the end this is null, so the last row never gets a divider. For [Remote, Remote,
        // SwitchAccount], only position 1 returns true.
        val nextItem = getItemOrNull(position + 1)
        return item is OGNavigationItem.RemoteMenuItem && (nextItem is OGNavigationItem.MoreAtlassianAppsMenuItem ||
                nextItem is OGNavigationItem.SwitchAccountMenuItem)
    }

    /**
     * Stops getItem from being called with position + 1 when asked about the last row.
     */
    private fun getItemOrNull(position: Int) = if (position >= 0 && position < itemCount) {
        getItem(position)
    } else {
        null
    }
}

private object DiffCallback : DiffUtil.ItemCallback<OGNavigationItem>() {
    /**
     * Items match only when they are fully equal, so an edited item is diffed as a removal plus an
     * insert. For a matched pair, areContentsTheSame is therefore always true.
     */
    override fun areItemsTheSame(oldItem: OGNavigationItem, newItem: OGNavigationItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: OGNavigationItem, newItem: OGNavigationItem): Boolean = oldItem == newItem
}
