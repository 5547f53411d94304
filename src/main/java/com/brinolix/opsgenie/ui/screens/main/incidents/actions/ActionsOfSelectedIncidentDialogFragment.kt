/*
 * Shows a bottom sheet listing the actions that can be taken on one incident, narrowed to a
 * category. newInstance packs the incident, category and detail flag into the arguments, and lazy
 * properties read them back on first use. onViewCreated builds the adapter, and onActivityCreated
 * then builds and submits the list. A tapped row goes to the host through callback, and the sheet
 * then dismisses itself. callback is a plain field, not stored in the arguments, so the host must
 * set it on each instance it shows.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseBottomSheetDialogFragment
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.DialogFragmentActionsOfSelectIncidentBinding
import com.brinolix.opsgenie.databinding.ItemActionOfSelectedIncidentBinding
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentAvailableActionType
import com.brinolix.opsgenie.domain.model.IncidentStatus
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import dagger.android.support.AndroidSupportInjection
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * Receives the picked UI action together with the incident the sheet was opened for.
 */
typealias IncidentActionListener = (action: ActionsOfSelectedIncidentDialogFragment.IncidentUIAction, incident: Incident) -> Unit

class ActionsOfSelectedIncidentDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        const val TAG = "actions_of_selected_incident"

        /**
         * The same keys are used to write in newInstance and to read in the lazy properties, so
         * both sides must keep using these constants.
         */
        private val EXTRA_INCIDENT = generateExtraKey("incident")
        private val EXTRA_INCIDENT_ACTION_CATEGORY = generateExtraKey("incident_action_category")
        private val EXTRA_OPENED_FROM_DETAIL = generateExtraKey("opened_from_detail")

        /**
         * The only place the arguments are filled; without them, the first read of incident
         * throws. The category can go into the bundle because the enum is Parcelable.
         */
        fun newInstance(
            incident: Incident,
            category: IncidentActionCategory,
            openedFromDetail: Boolean
        ): ActionsOfSelectedIncidentDialogFragment =
                ActionsOfSelectedIncidentDialogFragment().apply {
                    arguments = bundleOf(
                        EXTRA_INCIDENT to incident,
                        EXTRA_INCIDENT_ACTION_CATEGORY to category,
                        EXTRA_OPENED_FROM_DETAIL to openedFromDetail
                    )
                }

        /**
         * Predicts whether onActivityCreated would build a non-empty list for the same inputs, so
         * a caller can skip showing an empty sheet. The two must change together. Example:
         * availableActions [Resolve], no custom actions, not opened from detail: ChangesStatus and
         * All are true, while Others is false.
         */
        fun hasIncidentAnyActionForCategory(
            incident: Incident,
            category: IncidentActionCategory,
            userRightManager: UserRightManager,
            openedFromDetail: Boolean
        ) =
            when (category) {
                // All is true when there are available actions or custom actions, or when opened
                // from detail, the incident is not closed and the user has the priority or message
                // right.
                IncidentActionCategory.All -> {// If incident has any actions when opened for detail
                    (incident.availableActions.orEmpty()).isNotEmpty()
                            || ((incident.actions.orEmpty()).isNotEmpty() || (incident.status != IncidentStatus.Closed && openedFromDetail
                            && (userRightManager.hasRight(UserRightType.IncidentUpdatePriority) || userRightManager.hasRight(
                        UserRightType.IncidentEditMessage
                    ))))
                }
                // Only typed available actions count here, because the ChangesStatus branch of
                // onActivityCreated adds no custom or update entries.
                IncidentActionCategory.ChangesStatus -> {
                    incident.availableActions.orEmpty().map { action -> action.action }
                        .any { action -> action in IncidentActionCategory.LIST_OF_ACTIONS_OF_CHANGES_STATUS }
                }
                // Matches All except that the four status-changing types are ignored; custom
                // action strings and the detail-only update entries still count.
                IncidentActionCategory.Others -> {
                    incident.availableActions.orEmpty().map { action -> action.action }
                        .filter { action -> action !in IncidentActionCategory.LIST_OF_ACTIONS_OF_CHANGES_STATUS }
                        .isNotEmpty() || (incident.actions.orEmpty()).isNotEmpty()
                            || (openedFromDetail && incident.status != IncidentStatus.Closed
                            && (userRightManager.hasRight(UserRightType.IncidentUpdatePriority) || userRightManager.hasRight(
                        UserRightType.IncidentEditMessage
                    )))
                }
            }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the getter throws if it is read outside
     * that window.
     */
    private var _binding: DialogFragmentActionsOfSelectIncidentBinding? = null
    private val binding: DialogFragmentActionsOfSelectIncidentBinding
        get() = _binding!!

    /**
     * Created in onViewCreated; onActivityCreated submits to it afterwards, so it depends on that
     * callback order.
     */
    private lateinit var adapter: ActionsOfSelectedIncidentsAdapter

    var callback: IncidentActionListener? = null

    /**
     * Read lazily and cached for the fragment's life; a missing argument fails with the message
     * below on first access.
     */
    private val incident: Incident by lazy {
        arguments?.getParcelable(EXTRA_INCIDENT)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    /**
     * Falls back to All when the category is absent.
     */
    private val actionCategory: IncidentActionCategory by lazy {
        arguments?.getParcelable(EXTRA_INCIDENT_ACTION_CATEGORY) ?: IncidentActionCategory.All
    }

    /**
     * getBoolean already gives false for a missing key; the elvis covers a null arguments bundle.
     */
    private val openedFromDetail: Boolean by lazy {
        arguments?.getBoolean(EXTRA_OPENED_FROM_DETAIL) ?: false
    }

    @Inject
    lateinit var userRightManager: UserRightManager

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected managers are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog adds the returned root itself.
        _binding = DialogFragmentActionsOfSelectIncidentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet dismisses after every tap, even when no callback was set and the tap goes
        // nowhere.
        adapter =
            ActionsOfSelectedIncidentsAdapter { action ->
                callback?.invoke(action, incident)
                dismiss()
            }

        with(binding.recyclerViewActionsOfSelectedIncident) {
            // Stops touches from being split across child rows, so two rows cannot be tapped at
            // once and send two actions.
            setMotionEventSplittingEnabled(false)
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because, inside with, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@ActionsOfSelectedIncidentDialogFragment.adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Typed available actions are filtered by category and shown under their server label.
        // They are collected into an ArrayList so the extra entries below can be appended.
        val actions = incident.availableActions.orEmpty()
            .filter { action ->
                when (actionCategory) {
                    IncidentActionCategory.All -> true
                    IncidentActionCategory.ChangesStatus -> action.action in IncidentActionCategory.LIST_OF_ACTIONS_OF_CHANGES_STATUS
                    IncidentActionCategory.Others -> action.action !in IncidentActionCategory.LIST_OF_ACTIONS_OF_CHANGES_STATUS
                }
            }.mapTo(ArrayList()) { action ->
                IncidentActionListItem(action.label, IncidentUIAction.DefinedAction(action.action))
            }
        // Final order: filtered typed actions, then Update Priority, Update Message, then custom
        // strings. Example: opened from detail, not closed, both rights, availableActions
        // [Resolve], actions ["Restart"]. All gives Resolve, Update Priority, Update Message,
        // Restart; Others gives the same without Resolve; ChangesStatus gives only Resolve.
        when (actionCategory) {
            IncidentActionCategory.All, IncidentActionCategory.Others -> {
                if(openedFromDetail && incident.status != IncidentStatus.Closed) {
                    if(userRightManager.hasRight(UserRightType.IncidentUpdatePriority)) {
                        actions.add(
                            IncidentActionListItem(
                                "Update Priority",
                                IncidentUIAction.DefinedAction(IncidentAvailableActionType.UpdatePriority))
                        )
                    }
                    if(userRightManager.hasRight(UserRightType.IncidentEditMessage)) {
                        actions.add(
                            IncidentActionListItem(
                                "Update Message",
                                IncidentUIAction.DefinedAction(IncidentAvailableActionType.UpdateMessage))
                        )
                    }
                }
                // Each custom action string serves as both the row title and the value handed back
                // on click.
                incident.actions?.forEach { action ->
                    actions.add(
                        IncidentActionListItem(action, IncidentUIAction.CustomAction(action))
                    )
                }
            }
            // The status category shows only the filtered typed actions, with no extras.
            IncidentActionCategory.ChangesStatus -> {

            }
        }
        adapter.submitList(actions)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun logScreen() {
        // filterNotNullValues drops the incidentId entry when the id is null, so the screen is
        // still recorded without it.
        errorEventLogger.recordScreen(
            AnalyticScreenType.ActionsOfIncident.screenName,
            mapOf("incidentId" to incident.id).filterNotNullValues()
        )
    }

    /**
     * Parcelize lets the category travel in the arguments bundle.
     */
    @Parcelize
    enum class IncidentActionCategory : Parcelable {
        All,
        ChangesStatus,
        Others;

        companion object {
            /**
             * Defines the status-changing group; both the list filter and
             * hasIncidentAnyActionForCategory test membership against it.
             */
            val LIST_OF_ACTIONS_OF_CHANGES_STATUS = listOf(
                IncidentAvailableActionType.Resolve,
                IncidentAvailableActionType.Reopen,
                IncidentAvailableActionType.Close,
                IncidentAvailableActionType.Delete
            )
        }
    }

    /**
     * Data class equality is what DiffCallback compares.
     */
    data class IncidentActionListItem(val title: String, val action: IncidentUIAction)

    /**
     * DefinedAction carries a typed action, including the two update entries added locally;
     * CustomAction carries the raw custom action string.
     */
    sealed class IncidentUIAction {
        data class DefinedAction(val actionType: IncidentAvailableActionType) : IncidentUIAction()
        data class CustomAction(val action: String) : IncidentUIAction()

    }


    class ActionsOfSelectedIncidentsAdapter(private val listener: (action: IncidentUIAction) -> Unit) :
        OGListAdapter<IncidentActionListItem, ActionsOfSelectedIncidentsAdapter.ActionOfSelectedIncidentsViewHolder>(DiffCallback) {

        companion object {
            /**
             * Both checks use full equality, so a row whose title or action changes is treated as
             * removed and inserted, not updated in place.
             */
            private object DiffCallback : DiffUtil.ItemCallback<IncidentActionListItem>() {
                override fun areItemsTheSame(
                    oldItem: IncidentActionListItem,
                    newItem: IncidentActionListItem
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: IncidentActionListItem,
                    newItem: IncidentActionListItem
                ): Boolean = oldItem == newItem
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ActionOfSelectedIncidentsViewHolder =
            ActionOfSelectedIncidentsViewHolder.create(parent, listener)

        override fun onBindViewHolder(holder: ActionOfSelectedIncidentsViewHolder, position: Int) {
            // The last row hides its divider; the flag comes from the holder's current position
            // compared with the list size.
            holder.bind(getItem(position), holder.adapterPosition == itemCount - 1)
        }

        class ActionOfSelectedIncidentsViewHolder(
            private val binding: ItemActionOfSelectedIncidentBinding,
            private val listener: (action: IncidentUIAction) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            companion object {
                /**
                 * Inflating against the parent gives the row its layout params without attaching
                 * it.
                 */
                fun create(
                    parent: ViewGroup,
                    listener: (action: IncidentUIAction) -> Unit
                ): ActionOfSelectedIncidentsViewHolder =
                    ActionOfSelectedIncidentsViewHolder(
                        ItemActionOfSelectedIncidentBinding.inflate(parent.getInflater(), parent, false),
                        listener
                    )
            }

            /**
             * The click listener is reset on every bind, so a recycled holder reports its current
             * item, not an earlier one.
             */
            fun bind(item: IncidentActionListItem, lastItem: Boolean) {
                with(binding) {
                    root.setOnClickListener {
                        listener(item.action)
                    }
                    textViewAction.text = item.title
                    viewDivider.isVisible = !lastItem
                }
            }

        }

    }
}

/**
 * A lambda run with the fragment as its receiver.
 */
typealias IncidentActionClick = ActionsOfSelectedIncidentDialogFragment.() -> Unit
