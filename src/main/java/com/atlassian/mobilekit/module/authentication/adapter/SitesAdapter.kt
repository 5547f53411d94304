/*
 * Displays a heading row followed by one row per SiteListItem, and reports taps on site rows to a
 * Listener. setData rebuilds a single data list that mixes one Title entry with SiteListItem
 * entries. getItemViewType maps each entry to a type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it in. An empty input yields no rows at all, not even the
 * heading.
 */
package com.atlassian.mobilekit.module.authentication.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.account.ui.view.model.Title
import com.atlassian.mobilekit.module.authentication.account.ui.view.model.ViewModel
import java.util.ArrayList

class SitesAdapter private constructor(
    private val context: Context,
    private val listener: Listener,
    private val layoutInflater: LayoutInflater,
    private val data: MutableList<ViewModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Creates the inflater from the given context and starts with an empty mutable list, which
     * setData fills later.
     */
    constructor(context: Context, listener: Listener) : this(
        context = context,
        listener = listener,
        layoutInflater = LayoutInflater.from(context),
        data = ArrayList()
    )

    fun interface Listener {
        fun onItemClicked(item: SiteListItem)
    }

    class TitleViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.title_tv)
    }

    class SiteViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val siteTitleView: TextView = view.findViewById(R.id.site_title_tv)
        val siteImageView: AvatarView = view.findViewById(R.id.site_image_iv)
    }

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_SITE = 1
    }

    /**
     * Example: two sites give three rows, with the title at position 0 and the sites at positions
     * 1 and 2. The title text is read from resources on every call.
     */
    fun setData(sites: List<SiteListItem>) {
        data.clear()
        if (sites.isNotEmpty()) {
            data.add(Title(context.getString(R.string.auth_select_your_sites)))
            data.addAll(sites)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    /**
     * Any entry that is neither a Title nor a SiteListItem throws. setData only ever adds those
     * two kinds.
     */
    override fun getItemViewType(position: Int): Int = when (data[position]) {
        is Title -> TYPE_TITLE
        is SiteListItem -> TYPE_SITE
        else -> throw IllegalArgumentException("Unsupported view model type: ${data[position].javaClass.simpleName}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                val view = layoutInflater.inflate(R.layout.auth_sites_item_title, parent, false)
                TitleViewHolder(view)
            }
            TYPE_SITE -> {
                val view = layoutInflater.inflate(R.layout.auth_sites_item, parent, false)
                // Site holders get a position-based click listener once, when they are created.
                SiteViewHolder(view).also { initClickListener(it) }
            }
            else -> throw IllegalArgumentException("Unsupported item view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val viewType = getItemViewType(position)) {
            TYPE_TITLE -> initTitleItem(
                holder = holder as TitleViewHolder,
                title = data[position] as Title
            )
            TYPE_SITE -> initSiteItem(
                holder = holder as SiteViewHolder,
                listItem = data[position] as SiteListItem
            )
            else -> throw IllegalArgumentException("Unsupported item view type: $viewType")
        }
    }

    private fun initTitleItem(holder: TitleViewHolder, title: Title) {
        holder.titleView.text = title.text
    }

    /**
     * When the workspace has no avatar URL, the group icon resource is shown. When a URL exists,
     * it is passed together with that same icon as the second argument.
     */
    private fun initSiteItem(holder: SiteViewHolder, listItem: SiteListItem) {
        with(listItem) {
            holder.siteTitleView.text = presentedWorkspace.displayName
            val url = presentedWorkspace.workspaceAvatarUrl
            if (url == null) {
                holder.siteImageView.setUserAvatarResource(R.drawable.auth_ic_group_circle)
            } else {
                holder.siteImageView.setUserAvatar(url, R.drawable.auth_ic_group_circle)
            }
            // This listener is set on every bind and captures the bound item. It replaces the one
            // installed by initClickListener, so a tap reports the item from the most recent bind.
            holder.itemView.setOnClickListener { listener.onItemClicked(this) }
        }
    }

    private fun initClickListener(holder: SiteViewHolder) {
        holder.itemView.setOnClickListener {
            // While a row is being removed or updates are pending, the position is NO_POSITION and
            // the tap does nothing. The as? cast also ignores the title position.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                (data[adapterPosition] as? SiteListItem)?.let { listener.onItemClicked(it) }
            }
        }
    }
}
