/*
 * Shows joinable sites in a RecyclerView as tappable rows, optionally followed by one row that
 * opens site creation, and tracks at most one selected site. A tap on a site row goes to
 * notifySiteSelectionListener. That method toggles or moves the selection in selectedJoinableSite,
 * refreshes the affected rows with notifyItemChanged and tells the fragment whether the join
 * button should be enabled. Afterwards the fragment's siteSelected is called. onBindViewHolder
 * reads the same selection state to show or hide each row's check icon. The fragment can restore a
 * selection with updateSelectedItem, replace the list with updateJoinableSitesData and read the
 * current choice with getSelectedItem.
 */
package com.atlassian.mobilekit.module.authentication.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.fragment.JoinableSitesFragment
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteListSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.NotSelected
import com.atlassian.mobilekit.module.authentication.joinablesites.Selected
import java.util.ArrayList

/**
 * updateJoinableSitesData clears and refills the joinableSites list passed in here, so the
 * caller's own list object changes with it. canCreateNewSite adds one trailing row.
 */
class JoinableSitesAdapter(
    private val fragment: JoinableSitesFragment,
    private val joinableSites: ArrayList<JoinableSiteParcelable>,
    private val canCreateNewSite: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These values are returned by getItemViewType and matched in onCreateViewHolder and
         * onBindViewHolder. Any other view type falls to the no-sites layout.
         */
        private enum class ItemType(val value: Int) {
            DISPLAY_JOINABLE_SITES(0),
            CREATE_SITE_ACTION(1)
        }
    }

    private val layoutInflatar = LayoutInflater.from(fragment.context)

    /**
     * Holds the selected row's position together with a copy of that site's fields. It starts as
     * NotSelected.
     */
    private var selectedJoinableSite: JoinableSiteListSelection = NotSelected

    /**
     * Called when a view should be created with the
     * inflated layout to represent the item type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            // The click listener is attached once, when the holder is created. It reads the
            // holder's current adapter position at tap time, so it stays correct after the holder
            // is rebound to another row.
            ItemType.DISPLAY_JOINABLE_SITES.value -> {
                /* display joinable sites item type */
                val view = layoutInflatar.inflate(R.layout.auth_joinablesite_item, parent, false)
                val viewHolder = JoinableSitesViewHolder(view)
                /**
                 * Register an callback to be invoked when this view is clicked.
                 */
                view.setOnClickListener {
                    /**
                     * Update selected site position and notify selection listener
                     */
                    val position = viewHolder.adapterPosition
                    // NO_POSITION occurs while a row is being removed or the data is mid-update.
                    // Ignoring the tap keeps -1 from being used as an index into joinableSites.
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The selection and the join button are updated first. siteSelected runs
                    // afterwards on every tap, including a tap that clears the selection.
                    notifySiteSelectionListener(position)

                    /* update site join button selection status */
                    fragment.siteSelected()
                }
                viewHolder
            }
            // Tapping the create row leaves the selection unchanged and only asks the fragment to
            // move to the create-site screen.
            ItemType.CREATE_SITE_ACTION.value -> {
                /* create a new site item type */
                val view =
                    layoutInflatar.inflate(R.layout.auth_create_site_item, parent, false)
                val viewHolder = CreateSiteViewHolder(view)
                /**
                 * Register an callback to be invoked when this view is clicked.
                 */
                view.setOnClickListener {
                    /**
                     * Transition to create a site screen
                     */
                    fragment.transitionToCreateSiteScreen()
                }
                viewHolder
            }
            else -> {
                /* no sites available item type */
                val view =
                    layoutInflatar.inflate(R.layout.auth_no_sites_available, parent, false)
                val viewHolder = NoSitesFoundViewHolder(view)
                viewHolder
            }
        }

    /**
     * Toggles the selection. Tapping the selected row clears it, tapping another row moves the
     * check mark there, and tapping with nothing selected selects that row. Example: with row 2
     * selected, a tap on row 5 refreshes rows 2 and 5 and enables the join button; a second tap on
     * row 5 clears the selection and disables the button.
     */
    private fun notifySiteSelectionListener(position: Int) {
        // position always comes from a site row, and those lie below joinableSites.size because
        // only the last position can be the create row.
        val activeJoinableSite = joinableSites[position]
        val siteURL = activeJoinableSite.url
        val siteCloudId = activeJoinableSite.cloudId
        val siteName = activeJoinableSite.displayName
        val siteIconURI = activeJoinableSite.avatarUrl
        val productsWhichLedJoinableSite =
            activeJoinableSite.products

        /**
         * Update selected site position
         */
        when (selectedJoinableSite) {
            is Selected -> {
                if ((selectedJoinableSite as Selected).position == position) {
                    /**
                     * Selection is removed from the item
                     */
                    selectedJoinableSite = NotSelected
                    notifyItemChanged(position)

                    /* update site join button selection status */
                    fragment.updateJoinSiteButton(false)
                } else {
                    /**
                     * Selection is moved from item in position - 'prevSelectedPosition' to
                     * item in position - 'position'
                     */
                    val prevSelectedPosition = (selectedJoinableSite as Selected).position
                    // Refreshing the old row only schedules a rebind. When that rebind runs, the
                    // new selection is already stored, so the old row's check icon gets hidden.
                    notifyItemChanged(prevSelectedPosition)
                    selectedJoinableSite = Selected(position,
                        JoinableSiteSelection(
                            siteURL,
                            siteCloudId,
                            siteName,
                            siteIconURI,
                            productsWhichLedJoinableSite
                        )
                    )
                    notifyItemChanged(position)

                    /* update site join button selection status */
                    fragment.updateJoinSiteButton(true)
                }
            }
            else -> {
                selectedJoinableSite = Selected(position,
                    JoinableSiteSelection(
                        siteURL,
                        siteCloudId,
                        siteName,
                        siteIconURI,
                        productsWhichLedJoinableSite
                    )
                )
                notifyItemChanged(position)

                /* update site join button selection status */
                fragment.updateJoinSiteButton(true)
            }
        }
    }

    /**
     * Returns the joinable sites array size
     */
    override fun getItemCount(): Int {

        /* additional item count to include 'create new site' option, conditionally */
        return if (canCreateNewSite) {
            // Example: 3 sites with canCreateNewSite give 4 rows, with positions 0 to 2 as sites
            // and position 3 as the create row.
            joinableSites.size + 1
        } else {
            joinableSites.size
        }
    }

    /**
     * Restores a selection by matching the display name, not the cloud ID or URL. The stored
     * selection is the object passed in, not one rebuilt from the list. If no name matches, the
     * selection is cleared without notifying any row.
     */
    internal fun updateSelectedItem(itemSelected: JoinableSiteSelection) {
        val itemToSelectPos = getPositionForSiteName(itemSelected)
        if (itemToSelectPos != -1) {
            selectedJoinableSite = Selected(itemToSelectPos, itemSelected)
            notifyItemChanged(itemToSelectPos)
        } else {
            selectedJoinableSite = NotSelected
        }
    }

    /**
     * Returns the index of the first site whose displayName equals siteName, or -1 when no site
     * matches or the list is empty. With duplicate names, the earliest one wins.
     */
    private fun getPositionForSiteName(selectedJoinableSite: JoinableSiteSelection): Int {
        joinableSites.forEachIndexed { index, joinableSite ->
            /**
             * Assuming joinable sites names will be unique
             */
            if (joinableSite.displayName == selectedJoinableSite.siteName) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns item type for a given view position
     */
    override fun getItemViewType(position: Int): Int = when {
        // Only the last position can be the create row, and only when canCreateNewSite is true.
        // Every other position is a site row.
        canCreateNewSite && (position == itemCount - 1) -> {
            ItemType.CREATE_SITE_ACTION.value
        }
        else -> {
            ItemType.DISPLAY_JOINABLE_SITES.value
        }
    }

    /**
     * Called by Android with the
     * ViewHolders when setting up or
     * updating the views for the list.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The type is recomputed from the position instead of being read from the holder. It
        // matches the holder because the same method chose that holder's layout.
        val viewType = getItemViewType(position)
        when (viewType) {
            ItemType.DISPLAY_JOINABLE_SITES.value -> {
                val joinableSiteViewHolder = holder as JoinableSitesAdapter.JoinableSitesViewHolder
                val joinableSite = joinableSites[position]
                joinableSiteViewHolder.siteNameTxtView.text = joinableSite.displayName
                joinableSiteViewHolder.siteImgView.setContainerAvatarUrl(joinableSite.avatarUrl)

                /**
                 * Show selection status of an item
                 */
                when (selectedJoinableSite) {
                    is Selected -> {
                        // Every bound site row sets the check icon explicitly, because a recycled
                        // holder may still show the state of the row it held before.
                        if (position == (selectedJoinableSite as Selected).position) {
                            joinableSiteViewHolder.checkIconView.visibility = View.VISIBLE
                        } else {
                            // INVISIBLE keeps the icon's space, so the row layout does not shift
                            // when the selection changes.
                            joinableSiteViewHolder.checkIconView.visibility = View.INVISIBLE
                        }
                    }
                    else -> {
                        joinableSiteViewHolder.checkIconView.visibility = View.INVISIBLE
                    }
                }
            }
            ItemType.CREATE_SITE_ACTION.value -> {
                val createSiteViewHolder = holder as JoinableSitesAdapter.CreateSiteViewHolder
            }
        }
    }

    /**
     * Replaces the list contents in place and redraws all rows. selectedJoinableSite keeps its
     * stored position, which from then on indexes the new list.
     */
    internal fun updateJoinableSitesData(sitesData: List<JoinableSiteParcelable>) {
        joinableSites.clear()
        joinableSites.addAll(sitesData)
        notifyDataSetChanged()
    }

    /**
     * Holds references to the views of a joinable site item
     */
    class JoinableSitesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup must find its view in the inflated layout. Assigning a missing view to these
         * non-null properties throws while the holder is being constructed.
         */
        val siteImgView: AvatarView = itemView.findViewById(R.id.siteImg)
        val siteNameTxtView: TextView = itemView.findViewById(R.id.joinable_site_name)
        val checkIconView: ImageView = itemView.findViewById(R.id.check_image)
    }

    class CreateSiteViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    class NoSitesFoundViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * Returns the current state object itself: either NotSelected, or Selected with the stored
     * site fields.
     */
    internal fun getSelectedItem(): JoinableSiteListSelection {
        return selectedJoinableSite
    }
}
