/*
 * Shows a bottom sheet listing what can be done to a set of alerts, and on a tap passes the chosen
 * action with the alerts it applies to into `callback`, then dismisses. `newInstance` sets the
 * plain fields before the sheet is shown. `onViewCreated` builds the adapter, and the later
 * `onActivityCreated` groups the alerts by the actions they allow and submits the rows.
 * `actionAlertMap` is written while the rows are built and read by the click handler, so a row
 * always resolves to the alerts it was built from.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseBottomSheetDialogFragment
import com.brinolix.opsgenie.databinding.DialogFragmentActionsOfSelectAlertsBinding
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.domain.model.AlertStatus
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.AlertActionsItem.ActionOfSelectedAlerts
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.AlertActionsItem.AlertViewItem
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ActionsOfSelectedAlertsDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`. Reading `binding` outside that window
     * fails `checkNotNull` with an IllegalStateException.
     */
    private var _binding: DialogFragmentActionsOfSelectAlertsBinding? = null

    private lateinit var adapter: AlertActionsAdapter

    @Inject
    lateinit var userRightManager: UserRightManager
    /**
     * These four fields are set by `newInstance` and read in `onActivityCreated` and `logScreen`.
     */
    var fromDetail: Boolean = false
    var alerts: List<Alert>? = null
    var showAlertView = false
    var callback: ((action: AlertActionsItem.ActionOfSelectedAlerts, alerts: List<Alert>) -> Unit)? =
        null

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    /**
     * Maps each row item to the alerts it acts on. The click handler falls back to an empty list
     * for a key that is not present.
     */
    private val actionAlertMap: MutableMap<AlertActionsItem.ActionOfSelectedAlerts, List<Alert>> =
        mutableMapOf()


    private val binding get() = checkNotNull(_binding)
    /**
     * Only these types from an alert's `availableActions` become rows. Any other type is ignored.
     */
    private val handledActions = listOf(
        AlertAvailableActionType.Ack,
        AlertAvailableActionType.AddNote,
        AlertAvailableActionType.AddResponder,
        AlertAvailableActionType.Assign,
        AlertAvailableActionType.Close,
        AlertAvailableActionType.Delete,
        AlertAvailableActionType.Escalate,
        AlertAvailableActionType.Ownership,
        AlertAvailableActionType.Snooze,
        AlertAvailableActionType.Unack,
        AlertAvailableActionType.UpdatePriority,
        AlertAvailableActionType.UpdateMessage
    )

    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach`, so the injected fields are set before any later
        // callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DialogFragmentActionsOfSelectAlertsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap looks up the row's alerts, invokes the optional callback and then dismisses the
        // sheet.
        adapter = AlertActionsAdapter { action ->
            val alerts = actionAlertMap[action] ?: emptyList()
            callback?.invoke(action, alerts)
            this.dismiss()
        }
        binding.recyclerView.apply {
            // Disabling touch splitting means a multi-finger touch is not delivered to two rows at
            // once.
            itemAnimator = null
            setMotionEventSplittingEnabled(false)
            layoutManager =
                LinearLayoutManager(context)
            adapter = this@ActionsOfSelectedAlertsDialogFragment.adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When `alerts` is null, nothing is submitted and the list stays empty.
        alerts?.let { alerts ->
            val alertActionMap = mutableMapOf<AlertAvailableActionType, MutableList<Alert>>()
            // Grouping example: alert A allows Ack and Close, and alert B allows Ack. This gives
            // Ack to [A, B] and Close to [A]. `mutableMapOf` keeps insertion order, so rows follow
            // first appearance.
            alerts.forEach { alert ->
                alert.availableActions?.forEach { action ->
                    if (handledActions.contains(action)) {
                        if (alertActionMap.containsKey(action)) {
                            alertActionMap[action]?.add(alert)
                        } else {
                            alertActionMap[action] = mutableListOf(alert)
                        }
                    }
                }

            }
            // For one non-closed alert opened from detail, the priority and message rows are set
            // by user right alone. Each replaces any grouped entry, keeping its position, or is
            // appended as a new entry.
            if (fromDetail && alerts.size == 1 && alerts.first().status != AlertStatus.Closed) {
                if (userRightManager.hasRight(UserRightType.AlertUpdatePriority)) {
                    alertActionMap[AlertAvailableActionType.UpdatePriority] =
                        mutableListOf(alerts.first())
                }
                if (userRightManager.hasRight(UserRightType.AlertUpdateMessage)) {
                    alertActionMap[AlertAvailableActionType.UpdateMessage] =
                        mutableListOf(alerts.first())
                }
            }

            val actions = mutableListOf<AlertActionsItem>()
            // The optional header row shows only the first alert and always comes before the
            // action rows.
            if (showAlertView) {
                alerts.firstOrNull()?.let {
                    actions.add(AlertViewItem(it))
                }
            }
            // Title example: Ack applying to 2 alerts is titled "Ack (2)", while Close applying to
            // 1 alert keeps its plain title.
            alertActionMap.forEach { alertAction ->

                // Show the number of affected alerts when the action applies to more than one
                var actionTitle = if (alertAction.value.size == 1) {
                    alertAction.key.title
                } else {
                    "${alertAction.key.title} (${alertAction.value.size})"
                }

                val actionOfSelectedItem =
                    ActionOfSelectedAlerts.DefaultAction(actionTitle, alertAction.key)

                actionAlertMap[actionOfSelectedItem] = alertAction.value
                actions.add(actionOfSelectedItem)
            }
            // Custom actions appear only for a single selection. Each is mapped to that one alert
            // and listed after all default actions.
            if (alerts.size == 1) {
                alerts.first().actions?.forEach { actionName ->
                    val actionOfSelectedItem =
                        ActionOfSelectedAlerts.CustomAction(actionName)
                    actionAlertMap[actionOfSelectedItem] = listOf(alerts.first())
                    actions.add(actionOfSelectedItem)
                }
            }
            adapter.submitList(actions)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the view hierarchy is not held after the view is destroyed.
        _binding = null
    }

    override fun logScreen() {
        val screenName = AnalyticScreenType.ActionsOfAlerts.screenName
        // `alertIds` joins the ids with the default ", " separator, or is null when `alerts` is
        // null.
        val properties = mapOf(
            "alertIds" to alerts?.joinToString { it.id },
            "fromDetail" to fromDetail.toString(),
        ).filterNotNullValues()
        errorEventLogger.recordScreen(screenName, properties)
    }

    override fun getTheme(): Int {
        return R.style.AlertActionsBottomSheetDialogTheme
    }

    companion object {
        const val TAG = "actions_of_selected_alerts"

        /**
         * Builds the sheet with its inputs as plain fields rather than a Bundle.
         */
        fun newInstance(
            alerts: List<Alert>,
            fromDetail: Boolean,
            showAlertView: Boolean,
            callback: (action: AlertActionsItem.ActionOfSelectedAlerts, alerts: List<Alert>) -> Unit
        ): ActionsOfSelectedAlertsDialogFragment {
            return ActionsOfSelectedAlertsDialogFragment().apply {
                this.alerts = alerts
                this.fromDetail = fromDetail
                this.showAlertView = showAlertView
                this.callback = callback
            }
        }
    }
}
