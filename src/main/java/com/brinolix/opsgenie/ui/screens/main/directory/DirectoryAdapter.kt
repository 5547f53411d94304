/*
 * Shows a directory of users as a list with sticky headers, where each entry of items becomes one
 * section: a titled group of users with a header, or a loading section with one row and no header.
 * The SectioningAdapter base asks for section counts, header presence and view types, then creates
 * and binds holders. Every one of those callbacks looks up items[sectionIndex] and branches on its
 * sealed type, so the callbacks always agree with each other. User rows pass the clicked user's id
 * to userClickListener.
 */
package com.brinolix.opsgenie.ui.screens.main.directory

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemDirectorySectionHeaderBinding
import com.brinolix.opsgenie.databinding.ItemDirectorySectionUserBinding
import com.brinolix.opsgenie.databinding.ItemLoadingMoreBinding
import com.brinolix.opsgenie.ui.common.widget.OGAvatarView
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryAdapter.DirectoryListItem.DirectorySection
import kotlinx.parcelize.Parcelize
import org.zakariya.stickyheaders.SectioningAdapter

class DirectoryAdapter(
    private val userClickListener: UserClickListener
) : SectioningAdapter() {

    /**
     * This is a plain property with no custom setter, so assigning a new list does not redraw
     * anything by itself. Each entry maps to exactly one section, in order.
     */
    var items: List<DirectoryListItem> = emptyList()

    override fun getNumberOfSections() = items.size

    override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
        return when (val item = items[sectionIndex]) {
            is DirectorySection -> item.items.size
            // A loading section adds exactly one row. For example, items of two user sections
            // followed by Loading shows the users and then a single loading row.
            DirectoryListItem.Loading -> 1
        }
    }

    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
        return when (items[sectionIndex]) {
            is DirectorySection -> true
            DirectoryListItem.Loading -> false
        }
    }

    /**
     * Only user sections report HEADER_TYPE_USER. Any other section falls back to the base
     * default, though doesSectionHaveHeader already gives Loading no header.
     */
    override fun getSectionHeaderUserType(sectionIndex: Int): Int {
        return when (items[sectionIndex]) {
            is DirectorySection -> HEADER_TYPE_USER
            else -> super.getSectionHeaderUserType(sectionIndex)
        }
    }

    /**
     * Header and item types are resolved by separate create callbacks, so HEADER_TYPE_USER and
     * ITEM_TYPE_USER sharing the value 1 does not clash.
     */
    override fun getSectionItemUserType(sectionIndex: Int, itemIndex: Int): Int {
        return when (items[sectionIndex]) {
            is DirectorySection -> ITEM_TYPE_USER
            DirectoryListItem.Loading -> ITEM_TYPE_LOADING
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): HeaderViewHolder {
        return when (headerUserType) {
            HEADER_TYPE_USER -> UserHeaderViewHolder(
                ItemDirectorySectionHeaderBinding.inflate(parent.inflater, parent, false)
            )
            else -> super.onCreateHeaderViewHolder(parent, headerUserType)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): ItemViewHolder {
        return when (itemUserType) {
            ITEM_TYPE_USER -> UserItemViewHolder(
                ItemDirectorySectionUserBinding.inflate(parent.inflater, parent, false),
                userClickListener
            )
            ITEM_TYPE_LOADING -> LoadingItemViewHolder(
                ItemLoadingMoreBinding.inflate(parent.inflater, parent, false)
            )
            else -> super.onCreateItemViewHolder(parent, itemUserType)
        }
    }

    /**
     * The ghost header is an empty view built in code, full width with wrap-content height, rather
     * than inflated from a layout.
     */
    override fun onCreateGhostHeaderViewHolder(parent: ViewGroup): GhostHeaderViewHolder {
        return GhostHeaderViewHolder(
            View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    override fun onBindHeaderViewHolder(
        holder: HeaderViewHolder,
        sectionIndex: Int,
        headerUserType: Int
    ) {
        // The cast holds because only DirectorySection sections have headers, and their header
        // type always creates a UserHeaderViewHolder.
        when (val item = items[sectionIndex]) {
            is DirectorySection -> (holder as UserHeaderViewHolder).bind(item.title)
            else -> {
            }
        }
    }

    override fun onBindItemViewHolder(
        holder: ItemViewHolder,
        sectionIndex: Int,
        itemIndex: Int,
        itemUserType: Int
    ) {
        // itemIndex stays below item.items.size, as reported by getNumberOfItemsInSection. The
        // loading row has nothing to bind.
        when (val item = items[sectionIndex]) {
            is DirectorySection -> (holder as UserItemViewHolder).bind(item.items[itemIndex])
            else -> {
            }
        }
    }

    sealed class DirectoryListItem : Parcelable {

        @Parcelize
        data class DirectorySection(
            val title: String,
            val items: List<DirectorySectionItem>
        ) : DirectoryListItem() {

            @Parcelize
            data class DirectorySectionItem(
                val userId: String?,
                val fullName: String,
                val email: String
            ) : Parcelable

        }

        @Parcelize
        object Loading : DirectoryListItem()

    }

    class UserHeaderViewHolder(
        private val binding: ItemDirectorySectionHeaderBinding
    ) : HeaderViewHolder(binding.root) {

        fun bind(header: String) {
            binding.textViewHeader.text = header
        }

    }

    class UserItemViewHolder(
        val binding: ItemDirectorySectionUserBinding,
        private val userClickListener: UserClickListener
    ) : ItemViewHolder(binding.root) {

        /**
         * The email goes into textViewUsername, and the avatar is built from fullName alone. A new
         * click listener is set on every bind, so a recycled row never keeps the previous user's
         * id.
         */
        fun bind(item: DirectorySection.DirectorySectionItem) = binding.run {
            textViewFullName.text = item.fullName
            textViewUsername.text = item.email

            viewAvatar.bind(OGAvatarView.AvatarViewData(item.fullName, null))

            // Users without an id are not clickable
            root.setOnClickListener {
                item.userId?.let(userClickListener::onClicked)
            }
        }

    }

    class LoadingItemViewHolder(
        val binding: ItemLoadingMoreBinding
    ) : ItemViewHolder(binding.root)

    /**
     * Header type constants and item type constants are numbered independently, and the loading
     * row has no header type.
     */
    companion object {

        private const val HEADER_TYPE_USER = 1
        private const val ITEM_TYPE_USER = 1
        private const val ITEM_TYPE_LOADING = 2

    }

}
