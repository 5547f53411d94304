/*
 * Shows linked issues as a sectioned list built on the sticky-headers SectioningAdapter, with one
 * header per section showing its relation type's label and one row per issue. The caller assigns
 * `sections` and then asks the base adapter to refresh. The count and bind callbacks read that
 * list directly on every call. Clicking a row reports the issue id, paired with its section's
 * relation type, through the constructor callback. Selected issues get a highlighted background.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list.issues

import android.view.View
import android.view.ViewGroup
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemJiraLinkedIssuesSectionHeaderBinding
import com.brinolix.opsgenie.databinding.ItemJiraLinkedIssuesSectionIssueBinding
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import org.zakariya.stickyheaders.SectioningAdapter

class JiraLinkedIssuesListAdapter(private val onIssueClicked: (issueId: String, relationType: EntityLinkingEntityRelationType) -> Unit) :
    SectioningAdapter() {

    companion object {
        /**
         * There is only one header type and one item type, so both create methods ignore the
         * user-type argument they receive.
         */
        private const val HEADER_TYPE_RELATION = 1

        private const val ITEM_TYPE_ISSUE = 1
    }

    /**
     * Assigning this does not notify the adapter by itself. The fragment follows each assignment
     * with notifyAllSectionsDataSetChanged, and the count and bind callbacks read this list
     * directly.
     */
    var sections: List<LinkedIssuesListSection> = emptyList()

    override fun getNumberOfSections(): Int = sections.size

    /**
     * An out-of-range sectionIndex throws, so the count reported to the base class must come from
     * the same list as the binds.
     */
    override fun getNumberOfItemsInSection(sectionIndex: Int): Int = sections[sectionIndex].items.size

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): HeaderViewHolder {
        return JiraLinkedIssuesSectionHeaderViewHolder.create(parent)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): ItemViewHolder {
        return JiraLinkedIssuesSectionItemViewHolder.create(parent, onIssueClicked)
    }

    /**
     * The ghost header is an empty, full-width View with nothing bound to it.
     */
    override fun onCreateGhostHeaderViewHolder(parent: ViewGroup): GhostHeaderViewHolder {
        return GhostHeaderViewHolder(View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        })
    }

    /**
     * The cast holds because onCreateHeaderViewHolder only ever builds this holder type.
     */
    override fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, sectionIndex: Int, headerUserType: Int) {
        (viewHolder as JiraLinkedIssuesSectionHeaderViewHolder).bind(sections[sectionIndex].relationType.label)
    }

    override fun onBindItemViewHolder(
        viewHolder: ItemViewHolder,
        sectionIndex: Int,
        itemIndex: Int,
        itemUserType: Int
    ) {
        (viewHolder as JiraLinkedIssuesSectionItemViewHolder).bind(
            sections[sectionIndex].relationType,
            sections[sectionIndex].items[itemIndex]
        )
    }

    /**
     * Every section gets a header, even one whose items list is empty.
     */
    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean = true

    override fun getSectionHeaderUserType(sectionIndex: Int): Int = HEADER_TYPE_RELATION

    override fun getSectionItemUserType(sectionIndex: Int, itemIndex: Int): Int = ITEM_TYPE_ISSUE


    private class JiraLinkedIssuesSectionHeaderViewHolder(val binding: ItemJiraLinkedIssuesSectionHeaderBinding) :
        HeaderViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): JiraLinkedIssuesSectionHeaderViewHolder {
                val binding = ItemJiraLinkedIssuesSectionHeaderBinding.inflate(parent.inflater, parent, false)
                return JiraLinkedIssuesSectionHeaderViewHolder(binding)
            }
        }

        fun bind(title: String) {
            binding.textViewHeader.text = title
        }
    }

    private class JiraLinkedIssuesSectionItemViewHolder(
        private val binding: ItemJiraLinkedIssuesSectionIssueBinding,
        private val onIssueClicked: (issueId: String, relationType: EntityLinkingEntityRelationType) -> Unit
    ) :
        ItemViewHolder(binding.root) {

        companion object {
            fun create(
                parent: ViewGroup,
                onIssueClicked: (issueId: String, relationType: EntityLinkingEntityRelationType) -> Unit
            ): JiraLinkedIssuesSectionItemViewHolder {
                val binding = ItemJiraLinkedIssuesSectionIssueBinding.inflate(parent.inflater, parent, false)
                return JiraLinkedIssuesSectionItemViewHolder(binding, onIssueClicked)
            }
        }

        fun bind(relationType: EntityLinkingEntityRelationType, item: LinkedIssuesListSection.LinkedIssuesListSectionItem) {
            // The listener is replaced on every bind because holders are recycled. It captures
            // this bind's item and relation type, so a reused row reports its current issue.
            binding.cardView.setOnClickListener {
                onIssueClicked(item.issueId, relationType)
            }
            // The else branch resets the background, otherwise a recycled row would keep a
            // previous item's highlight.
            if (item.selected) {
                binding.issueView.setBackgroundResource(R.drawable.bg_jira_selected_issue_view)
            } else {
                binding.issueView.setBackgroundResource(R.drawable.empty)
            }
            // The action button is hidden before each bind, so rows never show it.
            binding.issueView.setActionButtonVisible(false)
            binding.issueView.bind(item.data)
        }
    }
}
