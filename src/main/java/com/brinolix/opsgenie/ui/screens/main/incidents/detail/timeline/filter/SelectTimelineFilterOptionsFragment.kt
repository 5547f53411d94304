/*
 * Shows a bottom sheet where the user chooses which timeline entry groups to show and whether
 * hidden entries are included, starting from options that newInstance put in the arguments. The
 * edited options live in filterOptions. Each tap on a group row or on the hidden-entries row swaps
 * in an edited copy and calls loadListItems. That call rebuilds every row, resyncs the checkbox
 * and recomputes whether Done is enabled. Only Done hands the options to callback and dismisses
 * the sheet.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseBottomSheetDialogFragment
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.databinding.FragmentTimelineFilterOptionsBinding
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryGroup
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryGroup.*
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.TimelineFilterOptions
import com.brinolix.opsgenie.util.extentions.generateExtraKey

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class SelectTimelineFilterOptionsFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    /**
     * Receives the edited options when Done is pressed; while it is null, the selection is
     * dropped.
     */
    var callback: ((newFilterOptions: TimelineFilterOptions) -> Unit)? = null

    private var _binding: FragmentTimelineFilterOptionsBinding? = null

    private val binding get() = _binding!!

    private lateinit var adapter: SelectTimelineFilterOptionsListAdapter

    /**
     * Set from the arguments in onActivityCreated and replaced by a new copy on each toggle, never
     * changed in place.
     */
    private lateinit var filterOptions: TimelineFilterOptions

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so errorEventLogger is already set when the
        // base class's attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTimelineFilterOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Throws if the fragment was not built through newInstance, because the options key is
        // then absent.
        filterOptions = requireArguments().getParcelable(EXTRA_FILTER_OPTIONS)!!

        adapter = SelectTimelineFilterOptionsListAdapter()

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SelectTimelineFilterOptionsFragment.adapter
        }

        binding.showHiddenEntriesContainer.run {
            setOnClickListener {
                filterOptions = filterOptions.copy(
                    showHiddenEntries = !filterOptions.showHiddenEntries
                )
                loadListItems()
            }
        }

        binding.buttonDone.setOnClickListener {
            callback?.invoke(filterOptions)
            dismiss()
        }

        loadListItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun loadListItems() {
        val listItems = mutableListOf<SelectTimelineFilterOptionsListItem>()

        for (group in IncidentTimelineEntryGroup.values()) {
            val isSelected = filterOptions.groups.contains(group)
            // The lambda captures isSelected as it was when this list was built; that stays
            // correct only because every click rebuilds the list with fresh lambdas.
            val onClick = { onClickGroupItem(isSelected, group) }

            when (group) {
                // NONE gets no row, so it can never be toggled here, though it stays in groups if
                // it was passed in.
                NONE -> false
                CUSTOM,
                STAKEHOLDER_UPDATE,
                RESPONDER_ALERT,
                INCIDENT,
                ICC_SESSION_LIFECYCLE,
                ICC_SESSION_DETAILS,
                INTEGRATION,
                CHAT_MESSAGE -> {
                    listItems.add(
                        SelectTimelineFilterOptionsListItem(
                            isSelected = isSelected,
                            title = getTitleForGroup(group),
                            onClick = onClick
                        )
                    )
                }
            }.exhaustive
        }

        // Set on every rebuild so the checkbox follows filterOptions after each tap on the
        // hidden-entries row.
        binding.checkBoxShowHiddenEntries.isChecked = filterOptions.showHiddenEntries

        adapter.submitList(listItems)

        updateButtonState()
    }

    private fun onClickGroupItem(isSelected: Boolean, group: IncidentTimelineEntryGroup) {
        // Toggles membership: with groups [INCIDENT], a tap on unselected CUSTOM gives [INCIDENT,
        // CUSTOM], and the next tap on CUSTOM removes it again; the set also drops duplicate
        // groups.
        val newFilterGroups = filterOptions.groups.toMutableSet().also {
            if (isSelected) {
                it.remove(group)
            } else {
                it.add(group)
            }
        }.toList()
        filterOptions = filterOptions.copy(groups = newFilterGroups)
        loadListItems()
    }

    private fun updateButtonState() {
        // Done is disabled only when both are off, e.g. groups empty and showHiddenEntries false.
        binding.buttonDone.isEnabled =
            filterOptions.groups.isNotEmpty() || filterOptions.showHiddenEntries
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.IncidentTimelineFilterOptions.screenName)
    }

    private fun getTitleForGroup(group: IncidentTimelineEntryGroup): String {
        return when (group) {
            // Never displayed, since loadListItems skips NONE; the branch exists because the when
            // must cover every value.
            NONE -> "-"
            CUSTOM -> "User entries"
            STAKEHOLDER_UPDATE -> "Stakeholder updates"
            RESPONDER_ALERT -> "Alerts"
            INCIDENT -> "Incident changes"
            ICC_SESSION_LIFECYCLE -> "ICC session activity"
            ICC_SESSION_DETAILS -> "ICC participant activity"
            INTEGRATION -> "Integration actions"
            CHAT_MESSAGE -> "Slack messages"
        }
    }

    companion object {

        const val TAG = "timeline_filter_options"

        /**
         * Key under which newInstance stores the options and onActivityCreated reads them back.
         */
        private val EXTRA_FILTER_OPTIONS = generateExtraKey("filter_options")

        fun newInstance(
            options: TimelineFilterOptions
        ) = SelectTimelineFilterOptionsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_FILTER_OPTIONS, options)
            }
        }
    }
}
