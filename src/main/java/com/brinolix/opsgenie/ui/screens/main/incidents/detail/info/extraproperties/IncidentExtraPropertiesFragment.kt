/*
 * Shows an incident's extra properties as a list and turns user actions on them into view model
 * calls. The state bindings set up in init connect the recycler view, swipe refresh, empty state
 * and add-menu visibility to fields of the view model state. A separate event stream handles
 * one-shot actions: copying to the clipboard, opening the add/edit dialog, an action sheet for a
 * long-pressed property, and a delete confirmation. Results come back from the add/edit dialog
 * through a fragment result listener, and from the sheet and the confirmation through view model
 * callbacks.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.databinding.FragmentIncidentExtraPropertiesBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.decoration.DividerItemDecoration
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionBottomSheetDialogFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionItem
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesViewModel.IncidentExtraPropertiesEvent
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit.IncidentAddEditExtraPropertyFragment
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implementing HasAndroidInjector lets dagger-android inject child fragments through this
 * fragment's androidInjector.
 */
class IncidentExtraPropertiesFragment : BaseFragment(R.layout.fragment_incident_extra_properties),
    ToolbarConfigurableFragment,
    HasAndroidInjector {

    /**
     * Used by the viewModel delegate, so it must be injected before viewModel is first read;
     * onAttach does this.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private val binding: FragmentIncidentExtraPropertiesBinding by FragmentViewBindingDelegate(
        FragmentIncidentExtraPropertiesBinding::class.java, this
    )
    /**
     * Scoped to this fragment's own viewModelStore, so the view model lives as long as this
     * fragment and is not shared with other fragments.
     */
    private val viewModel: IncidentExtraPropertiesViewModel by createViewModelLazy(
        IncidentExtraPropertiesViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    /**
     * Read from the arguments on first access; it throws if the fragment was not built with
     * newInstance. Dialog tags and screen logging use it.
     */
    val incidentId by lazy { arguments?.getString(EXTRA_INCIDENT_ID)
        ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    /**
     * Assigned inside the recycler view setup below, before the update lambda that submits lists
     * to it.
     */
    private lateinit var extraPropertiesAdapter: IncidentExtraPropertiesAdapter

    /**
     * Stays null until onPrepareOptionsMenu runs, so state updates that arrive earlier cannot
     * change its visibility.
     */
    private var addPropertyMenuItem: MenuItem? = null

    init {

        stateGenieFragmentRender({ viewModel.state() }, { binding }, {

            view { recyclerView }.setup {
                // A long press is only forwarded to the view model, which decides the response by
                // emitting an event.
                extraPropertiesAdapter = IncidentExtraPropertiesAdapter(
                    extraPropertyLongClickListener = { item -> viewModel.onExtraPropertyLongClicked(item) }
                )

                val dividerDrawable = ContextCompat.getDrawable(
                    context, R.drawable.divider_with_default_start_margin
                )
                // includeLastItem = false leaves no divider after the final row.
                addItemDecoration(DividerItemDecoration(dividerDrawable, includeLastItem = false))

                layoutManager = LinearLayoutManager(context)
                adapter = extraPropertiesAdapter

                // Each (key, value) entry becomes one row in iteration order; for example an entry
                // "env" to "prod" becomes ExtraPropertyListItem(key = "env", value = "prod").
                listenTo { extraProperties }
                    .update { extraProperties ->
                        val extraPropertiesListItems = extraProperties
                            .map { (key, value) ->
                                ExtraPropertyListItem(
                                    key = key,
                                    value = value
                                )
                            }

                        extraPropertiesAdapter.submitList(extraPropertiesListItems)
                    }
            }

            view { swipeRefresh }.setup {
                // Pull-to-refresh only asks the view model; the spinner then follows
                // ongoingRequest rather than the gesture.
                setOnRefreshListener { viewModel.onRefresh() }
                listenTo { ongoingRequest }.update { ongoingRequest ->
                    updateRefresh(ongoingRequest)
                }
            }

            // Visibility comes from a derived check on the state, not from a stored flag.
            view { emptyState }.listenTo { isEmptyStateVisible() }
                .update { show ->
                    isVisible = show
                }

            // While the menu item is still null this update does nothing; onPrepareOptionsMenu
            // reads the same flag itself, so visibility still ends up right.
            listenTo { canUserAddEditExtraProp }
                .update { canAddExtraProperty -> addPropertyMenuItem?.isVisible = canAddExtraProperty }
        })

        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                is IncidentExtraPropertiesEvent.CopyToClipboard -> {
                    // Nothing is copied if the fragment is detached or the clipboard service is
                    // unavailable.
                    val context = context ?: return@stateGenieEvents
                    val clipboardManager = context.getSystemService<ClipboardManager>()
                        ?: return@stateGenieEvents

                    val clipData = ClipData.newPlainText("Extra property", event.text)
                    clipboardManager.setPrimaryClip(clipData)

                    Toast
                        .makeText(
                            context,
                            "Extra property has been copied to clipboard.",
                            Toast.LENGTH_SHORT
                        )
                        .show()
                }
                is IncidentExtraPropertiesEvent.NavigateToAddEditExtraProperty -> {
                    // Uses the same path as the toolbar add button, but with the key, value and
                    // edit flag carried by the event.
                    openAddEditExtraPropertyScreen(event.key, event.value, event.isEdit)
                }
                is IncidentExtraPropertiesEvent.ShowActionsOfSelectedExtraProperty -> {
                    showActionsOfSelectedExtraProperty(event.extraProperty, event.actions)
                }
                is IncidentExtraPropertiesEvent.ShowConfirmationDialogForDeletion -> {
                    showConfirmationDialogForDeletion(event.extraProperty)
                }
            }.exhaustive
        }
    }

    override fun androidInjector() = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any lifecycle
        // code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_incident_extra_properties, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The item uses a custom action view, so its click is wired to the inner button here; an
        // empty key and value open the dialog in add mode.
        addPropertyMenuItem = menu.findItem(R.id.action_add_property)
        addPropertyMenuItem
            ?.actionView
            ?.findViewById<View>(R.id.button_add_property)
            ?.setOnClickListener { openAddEditExtraPropertyScreen("", "", isEdit = false) }

        // The current state is read again here because a state update may have arrived while
        // addPropertyMenuItem was still null.
        val canAddExtraProperty = viewModel.state().value.canUserAddEditExtraProp
        addPropertyMenuItem?.isVisible = canAddExtraProperty
    }

    private fun openAddEditExtraPropertyScreen(
        key: String,
        value: String,
        isEdit: Boolean
    ) {
        // The listener is registered again before every dialog and is tied to this fragment's
        // lifecycle; a bundle without a parcelable result is ignored.
        childFragmentManager.setFragmentResultListener(
            /* requestKey = */ REQUEST_KEY_ADD_EDIT_EXTRA_PROPERTY,
            /* lifecycleOwner = */ this,
            /* listener = */ { _, bundle ->
                val result = bundle.getParcelable<IncidentAddEditExtraPropertyFragment.AddEditExtraPropertyResult>(
                    IncidentAddEditExtraPropertyFragment.RESULT_EXTRA_PROPERTY
                ) ?: return@setFragmentResultListener
                viewModel.onExtraPropertyAddedEdited(result.key, result.value)
            }
        )
        // The tag includes the incident id, so this incident's add/edit dialog is always shown
        // under the same tag.
        showDialogFragmentSafely("add_edit_extra_property_$incidentId") {
            IncidentAddEditExtraPropertyFragment.newInstance(
                /* requestKey = */ REQUEST_KEY_ADD_EDIT_EXTRA_PROPERTY,
                /* incidentId = */ incidentId,
                /* extraPropertyKey = */ key,
                /* extraPropertyValue = */ value,
                /* isEdit = */ isEdit
            )
        }
    }

    private fun showActionsOfSelectedExtraProperty(
        extraProperty: ExtraPropertyListItem,
        actions: List<IncidentExtraPropertiesViewModel.ExtraPropertyListItemAction>
    ) {
        // Actions that need confirmation get the confirmation text colour, so they stand out in
        // the sheet.
        val items = actions.map { action ->
            when {
                action.confirmationRequired -> SingleSelectionItem(
                    title = action.title,
                    data = action,
                    textColorAttr = R.attr.colorTextConfirmation
                )
                else -> SingleSelectionItem(
                    title = action.title,
                    data = action
                )
            }
        }

        showDialogFragmentSafely("single_selection_${incidentId}_incident_extra_property_actions") {
            // The chosen item's data is the action itself, and it is passed back together with the
            // property that was long-pressed.
            SingleSelectionBottomSheetDialogFragment.newInstance(items = items) { action ->
                viewModel.onExtraPropertyListItemActionSelected(action, extraProperty)
            }
        }
    }

    private fun showConfirmationDialogForDeletion(extraProperty: ExtraPropertyListItem) {
        // No dialog is shown when the fragment is detached; deletion happens only through the
        // positive button, and cancel just dismisses.
        val context = context ?: return
        MaterialDialog(context).showSafely {
            title(text = "Are you sure you want to delete this extra property?")
            positiveButton(R.string.delete) {
                viewModel.onDeletionOfExtraPropertyConfirmed(extraProperty)
            }
            negativeButton(R.string.dialog_cancel)
        }
    }

    override fun logScreen() {
        // incidentId is non-null, so filterNotNullValues keeps the single entry.
        errorEventLogger.recordScreen(
            screenName = AnalyticScreenType.IncidentExtraProperties.screenName,
            data = mapOf(
                "incidentId" to incidentId
            ).filterNotNullValues()
        )
    }

    override val toolbarConfiguration: ToolbarConfiguration
        get() = ToolbarConfiguration(
            title = "Extra properties"
        )

    companion object {
        private val EXTRA_INCIDENT_ID = generateExtraKey("incident_id")
        // The same key is given to the child dialog and used for the result listener, so results
        // reach this screen.
        private const val REQUEST_KEY_ADD_EDIT_EXTRA_PROPERTY = "add_edit_extra_property"

        const val TAG = "incident_extra_properties"

        // This is the only way to set EXTRA_INCIDENT_ID; building the fragment any other way makes
        // incidentId throw on first access.
        fun newInstance(incidentId: String): IncidentExtraPropertiesFragment {
            val fragment = IncidentExtraPropertiesFragment()
            fragment.arguments = bundleOf(
                EXTRA_INCIDENT_ID to incidentId
            )
            return fragment
        }
    }
}
