/*
 * Drives a RecyclerView site switcher that shows one row per AuthSiteViewModel, an optional
 * trailing add-sites row, or a single no-sites placeholder row. Data arrives through
 * updateDisplayData or noSitesAvailable; each replaces the list and rebinds everything.
 * getItemViewType picks each row's kind from its position, showAddSites and the noSitesAvailable
 * flag, and onCreateViewHolder inflates the matching layout and attaches click handlers. Tapping a
 * site row stores its account and cloud id, which setupSiteViewHolder reads to place the
 * checkmark, then reports the site through onSiteSelected.
 */
package com.atlassian.mobilekit.module.authentication.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.atlaskit.components.BadgeView
import com.atlassian.mobilekit.module.authentication.AuthSiteViewModel
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.SiteSwitcherImpl
import com.atlassian.mobilekit.module.authentication.getSiteAvatarUrl
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.siteselection.AddSites
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate

/**
 * selectedSiteCloudId and selectedAccountId set the initial checkmark, and both are replaced
 * whenever a site row is tapped.
 */
internal class AuthSiteSwitcherAdapter(
    private val callingFragment: SiteSwitcherImpl,
    private var selectedSiteCloudId: String?,
    selectedAccountId: String,
    private val showAddSites: Boolean,
    private val siteSwitcherDelegate: SiteSwitcherDelegate?,
    private val onSiteSelected: (AuthSiteViewModel) -> Unit,
    private val onAddSitesClicked: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {

        /**
         * These ints are the view types returned by getItemViewType and switched on in
         * onCreateViewHolder and onBindViewHolder.
         */
        private enum class SiteSelectorItemType(val value: Int) {
            DISPLAY_SITE_DATA(0),
            ADD_SITES_ACTION(1),
            NO_SITES_FOUND(2),
        }
    }

    /**
     * Set only by noSitesAvailable() and cleared only when updateDisplayData receives a non-empty
     * list, so an empty update keeps the placeholder row type.
     */
    private var noSitesAvailable = false
    private var authSiteDataList: List<AuthSiteViewModel> = ArrayList()
    private var selectAccId: String? = selectedAccountId
    private val layoutInflater: LayoutInflater = LayoutInflater.from(callingFragment.context)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = this.getItemViewType(position)

        when (itemType) {
            SiteSelectorItemType.DISPLAY_SITE_DATA.value -> {
                val siteViewHolder: SiteViewHolder = holder as SiteViewHolder
                // Site rows come before the optional add-sites row, so the adapter position
                // indexes the list directly.
                val authSiteData = authSiteDataList[position]
                setupSiteViewHolder(authSiteData, siteViewHolder)
            }
            SiteSelectorItemType.ADD_SITES_ACTION.value -> {
                val addSiteViewHolder: AddSiteViewHolder = holder as AddSiteViewHolder
            }
            SiteSelectorItemType.NO_SITES_FOUND.value -> {
                val noSitesFoundViewHolder: NoSitesFoundViewHolder = holder as NoSitesFoundViewHolder
            }
        }
    }

    /** ViewHolder classes */
    class SiteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Every view is nullable because findViewById returns null when the inflated layout lacks
         * that id.
         */
        val siteImgView: AvatarView? = itemView.findViewById(R.id.siteImg)
        val siteNameTxtView: TextView? = itemView.findViewById(R.id.siteDisplayName)
        val siteBadgeView: BadgeView? = itemView.findViewById(R.id.badgeView)
        val checkIconView: ImageView? = itemView.findViewById(R.id.check_image)
        val siteEmail: TextView? = itemView.findViewById(R.id.siteEmail)
    }

    class AddSiteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class NoSitesFoundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun setupSiteViewHolder(siteData: AuthSiteViewModel, holder: SiteViewHolder) {
        val site = siteData.authSite
        val hasUnseen = siteData.badgeData > 0

        /**
         * The row's name comes from the first workspace, so an empty authSite list throws
         * NoSuchElementException here.
         */
        holder.siteNameTxtView?.text = site.first().workspaceDisplayName
        holder.siteEmail?.text = siteData.accountEmail
        if (siteData.showEmail) holder.siteEmail?.visibility = View.VISIBLE else holder.siteEmail?.visibility = View.GONE

        /**
         * The check needs both ids to match, so the same cloud id under another account stays
         * unchecked; INVISIBLE rather than GONE keeps the row layout stable.
         */
        val isSiteSelected = site.any { siteData.accountLocalId == selectAccId && it.cloudId.value == this.selectedSiteCloudId }
        holder.checkIconView?.visibility = if (isSiteSelected) View.VISIBLE else View.INVISIBLE

        /**
         * The badge appears only for a positive count, and it keeps its previous content
         * description when badgeContentDescription is null.
         */
        holder.siteBadgeView?.apply {
            if (hasUnseen) {
                visibility = View.VISIBLE
                value = siteData.badgeData
                siteData.badgeContentDescription?.let {
                    contentDescription = it
                }
            } else {
                visibility = View.GONE
            }
        }
        val siteAvatarUrl = siteData.getSiteAvatarUrl()

        /**
         * Without an avatar URL the row falls back to the bundled site icon.
         */
        if (siteAvatarUrl == null) {
            holder.siteImgView?.setContainerAvatarResource(R.drawable.auth_site_icon)
        } else {
            holder.siteImgView?.setContainerAvatar(siteAvatarUrl)
        }
    }

    /** Adapter methods */

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == SiteSelectorItemType.DISPLAY_SITE_DATA.value) {
            val itemView = layoutInflater.inflate(R.layout.auth_site_selection_item, viewGroup, false)
            viewHolder = SiteViewHolder(itemView)
            // Clicks are wired once per holder, and the position is read at click time, so
            // recycled holders report their current row.
            itemView.setOnClickListener {
                val position = viewHolder.adapterPosition
                // adapterPosition is NO_POSITION while the item is being removed or laid out, so
                // such taps are ignored.
                if (position != RecyclerView.NO_POSITION) notifySiteSelectionListener(position)
            }
        } else if (viewType == SiteSelectorItemType.NO_SITES_FOUND.value) {
            val itemView = layoutInflater.inflate(R.layout.auth_no_sites_available, viewGroup, false)
            viewHolder = NoSitesFoundViewHolder(itemView)
        } else if (viewType == SiteSelectorItemType.ADD_SITES_ACTION.value) {
            val itemView = layoutInflater.inflate(R.layout.auth_add_sites_item, viewGroup, false)
            viewHolder = AddSiteViewHolder(itemView)
            itemView.setOnClickListener {
                // The delegate hears AddSites before the onAddSitesClicked callback runs.
                siteSwitcherDelegate?.onSiteSwitcherResult(AddSites)
                onAddSitesClicked()
            }
        } else {
            val itemView = layoutInflater.inflate(R.layout.auth_no_sites_available, viewGroup, false)
            viewHolder = NoSitesFoundViewHolder(itemView)
        }
        return viewHolder
    }

    private fun notifySiteSelectionListener(adapterPosition: Int) {
        val selectedSite = authSiteDataList[adapterPosition]
        this.selectAccId = selectedSite.accountLocalId
        // The selection records only the first workspace's cloud id, matching what
        // setupSiteViewHolder checks against.
        this.selectedSiteCloudId = selectedSite.authSite.first().cloudId.value
        // A full rebind is needed so the previously checked row hides its checkmark.
        this.notifyDataSetChanged()
        onSiteSelected(selectedSite)
    }

    /**
     * @return The total number of items that will be rendered
     */
    override fun getItemCount(): Int {
        // For example, three sites with showAddSites give four items, and position 3 is the
        // add-sites row.
        return if (showAddSites) authSiteDataList.size + 1 else authSiteDataList.size
    }

    /**
     * Updates the adapter with the new data and refreshes the UI
     */
    fun updateDisplayData(sitesData: List<AuthSiteViewModel>) {
        if (sitesData.isNotEmpty()) {
            noSitesAvailable = false
        }
        authSiteDataList = sitesData
        notifyDataSetChanged()
    }

    fun noSitesAvailable() {
        noSitesAvailable = true
        // One placeholder entry makes the count 1 (or 2 with add sites), so exactly one no-sites
        // row is shown.
        val list = ArrayList<AuthSiteViewModel>()
        list.add(AuthSiteViewModel.emptyAuthSiteViewModel)
        authSiteDataList = list
        notifyDataSetChanged()
    }

    /*
    When there are no sites available we are showing a 'no sites found' view
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // This test runs before the flag, so with no sites and showAddSites the item count is
            // 2: position 0 is NO_SITES_FOUND and position 1 is ADD_SITES_ACTION.
            showAddSites && position == itemCount - 1 -> {
                SiteSelectorItemType.ADD_SITES_ACTION.value
            }
            noSitesAvailable -> {
                SiteSelectorItemType.NO_SITES_FOUND.value
            }
            else -> {
                SiteSelectorItemType.DISPLAY_SITE_DATA.value
            }
        }
    }
}
