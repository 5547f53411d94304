/*
 * Draws one side-menu row and reports taps to the click listener it is given. create inflates the
 * row, and the click handler is set once in init. bind styles the row as selected or not selected,
 * then stores the item that the handler reads on each tap. A RemoteMenuItem is highlighted only
 * when its type equals selectedItem. MoreAtlassianAppsMenuItem and SwitchAccountMenuItem are
 * always drawn as not selected.
 */
package com.brinolix.opsgenie.ui.screens.sidemenu.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemNavigationViewBinding
import com.brinolix.opsgenie.domain.model.MobileMenuListItemType
import com.brinolix.opsgenie.ui.screens.sidemenu.model.OGNavigationItem

internal class NavigationItemHolder(
    val binding: ItemNavigationViewBinding,
    private val clickListener: (OGNavigationItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the item from the latest bind, so a recycled row reports its current item when tapped.
     */
    private lateinit var item: OGNavigationItem

    init {
        binding.root.setOnClickListener {
            clickListener.invoke(item)
        }
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: (OGNavigationItem) -> Unit) =
            NavigationItemHolder(ItemNavigationViewBinding.inflate(parent.inflater, parent, false), clickListener)
    }

    /**
     * This when is an expression with no else branch, so it must cover every OGNavigationItem
     * case. Any new case needs a branch here.
     */
    fun bind(item: OGNavigationItem, selectedItem: MobileMenuListItemType?) = when (item) {
        is OGNavigationItem.RemoteMenuItem -> {
            if (item.type == selectedItem) adjustAsSelected(item) else adjustAsNotSelected(item)
        }
        OGNavigationItem.MoreAtlassianAppsMenuItem, OGNavigationItem.SwitchAccountMenuItem -> {
            adjustAsNotSelected(item)
        }
    }

    /**
     * A selected row uses one colour for both the icon tint and the title.
     */
    private fun adjustAsSelected(item: OGNavigationItem) {
        val color = binding.root.context.getColorFromAttr(R.attr.colorTextSelectedNavigationItem)
        binding.icon.setColorFilter(color)
        binding.textViewTitle.setTextColor(color)
        binding.root.setBackgroundResource(R.drawable.navigation_item_background_selected)
        binding.icon.setImageResource(item.icon)
        binding.textViewTitle.text = item.displayName
        this.item = item
    }

    /**
     * Both styling methods set every colour, background, icon and title, because holders are
     * recycled. If one step were left out, that row would keep the previous row's look.
     */
    private fun adjustAsNotSelected(item: OGNavigationItem) {
        val textColor = binding.root.context.getColorFromAttr(R.attr.colorTextNotSelectedNavigationItem)
        val iconColor = binding.root.context.getColorFromAttr(R.attr.colorImageNotSelectedNavigationItem)
        binding.icon.setColorFilter(iconColor)
        binding.textViewTitle.setTextColor(textColor)
        binding.root.setBackgroundResource(R.drawable.navigation_item_background)
        binding.icon.setImageResource(item.icon)
        binding.textViewTitle.text = item.displayName
        this.item = item
    }
}
