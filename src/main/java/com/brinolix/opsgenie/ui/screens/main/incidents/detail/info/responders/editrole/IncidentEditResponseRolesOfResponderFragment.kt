/*
 * Shows a dialog where the user changes which roles a responder holds on an incident, and tells
 * the caller when the change succeeded. newInstance puts the incident id, responder, existing role
 * ids and a result key into the arguments, which the properties read lazily. The init block binds
 * state fields from the view model to the toolbar, name text, blocking overlay, swipe refresh,
 * done button and role list. It also handles one-off events, either dismissing directly or first
 * sending an empty fragment result under the caller's key. Dependencies are injected in onAttach,
 * so the factory exists before the view model is first created.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.databinding.DialogFragmentIncidentEditResponseRolesOfResponderBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.IncidentResponder
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.opsgenie.util.extentions.updateVisibility
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class IncidentEditResponseRolesOfResponderFragment :
    BaseDialogFragment(R.layout.dialog_fragment_incident_edit_response_roles_of_responder) {

    companion object {

        const val TAG = "incident_edit_responder_roles"

        private val EXTRA_RESPONDER = generateExtraKey("responder")
        private val EXTRA_INCIDENT_ID = generateExtraKey("incident_id")
        private val EXTRA_REQUEST_KEY_FOR_RESULT = generateExtraKey("request_key_for_result")
        private val EXTRA_IDS_OF_EXISTING_ROLES_OF_RESPONDER =
            generateExtraKey("ids_of_existing_roles_of_responder")

        /**
         * Every argument the lazy properties require is set here. The id list is copied into an
         * ArrayList because the bundle stores it as a string array list.
         */
        fun newInstance(
            incidentId: String,
            requestKeyForResult: String,
            responder: IncidentResponder,
            idsOfExistingRolesOfResponder: List<String>
        ) = IncidentEditResponseRolesOfResponderFragment().apply {
            arguments = bundleOf(
                EXTRA_RESPONDER to responder,
                EXTRA_INCIDENT_ID to incidentId,
                EXTRA_REQUEST_KEY_FOR_RESULT to requestKeyForResult,
                EXTRA_IDS_OF_EXISTING_ROLES_OF_RESPONDER to ArrayList(idsOfExistingRolesOfResponder),
            )
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Arguments

    val incidentId by lazy {
        // If the fragment was built without newInstance, the first read throws. After that first
        // read, the value is cached for the fragment's lifetime.
        arguments?.getString(EXTRA_INCIDENT_ID)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    val responder: IncidentResponder by lazy {
        arguments?.getParcelable(EXTRA_RESPONDER)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    val idsOfExistingRolesOfResponder: List<String> by lazy {
        arguments?.getStringArrayList(EXTRA_IDS_OF_EXISTING_ROLES_OF_RESPONDER)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    /**
     * Unlike the other arguments, this is nullable and re-read on each access. When it is null, a
     * success event only dismisses the dialog and sends no result.
     */
    private val requestKeyForResult
        get() = arguments?.getString(EXTRA_REQUEST_KEY_FOR_RESULT)

    // Adapter

    private lateinit var adapter: IncidentEditResponderRoleAdapter

    // View Model

    private val viewModel by viewModels<IncidentEditResponseRolesOfResponderViewModel> {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before the viewModels
        // delegate can ask for it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        // Row clicks go straight to the view model. The list content comes back through the
        // listItems binding below.
        adapter = IncidentEditResponderRoleAdapter(viewModel::onResponderRoleClicked)
    }

    // View Binding

    private val binding: DialogFragmentIncidentEditResponseRolesOfResponderBinding
            by FragmentViewBindingDelegate(DialogFragmentIncidentEditResponseRolesOfResponderBinding::class.java, this)

    // UI Sync.

    init {
        stateGenieFragmentRender(
            { viewModel.state() },
            { binding }
        ) {
            // Toolbar
            view({ toolbar }).setup {
                title = ""
                setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
                // The close icon does not dismiss the dialog itself. It asks the view model, which
                // answers with a Close event.
                setNavigationOnClickListener { viewModel.onClickBack() }
            }
            // Responder Full Name
            view({ textViewResponderFullName })
                .listenTo({ responderFullName })
                .update { newValue ->
                    setTextIfChanged(newValue)
                }
            // User Interaction Block View
            view({ viewUserInteraction })
                .listenTo({ isUpdateRolesOfResponderRequestProcessing })
                .update { shouldBlockUserInteraction ->
                    updateVisibility(shouldBlockUserInteraction, shouldBlockUserInteraction)
                }
            // Swipe to Refresh
            view({ swipeRefresh }).setup {
                setOnRefreshListener { viewModel.onRefresh() }
                // The refresh gesture is enabled or disabled from a computed state value, not a
                // stored flag.
                listenTo({ isSwipeRefreshEnabled() })
                    .update { isEnabled ->
                        this.isEnabled = isEnabled
                    }
                // The spinner follows the roles request, so it also shows during loads the user
                // did not start by swiping.
                listenTo({ getRolesRequestIsOngoing })
                    .update { shouldShowRefreshingUi ->
                        updateRefresh(shouldShowRefreshingUi)
                    }
            }
            // Done Btn.
            view({ doneButton }).setup {
                onClick { viewModel.onClickDone() }
                // Done is enabled only while no update is running and the roles differ from the
                // start. For example, a running update disables it even when roles changed.
                listenTo({ isDoneButtonEnabled })
                    .update { isEnabled ->
                        this.isEnabled = isEnabled
                    }
            }
            // Recycler Roles
            view({ recyclerView }).setup {
                // Turning off splitting stops simultaneous touches from reaching two different
                // rows at once.
                isMotionEventSplittingEnabled = false
                layoutManager = LinearLayoutManager(context)
                // The qualified name is needed because inside setup, adapter refers to the
                // RecyclerView's own property.
                adapter = this@IncidentEditResponseRolesOfResponderFragment.adapter
            }
            // This binding sits at the root level, not inside the recyclerView setup. It feeds
            // each new list to the adapter's submitList.
            listenTo({ listItems })
                .update { newValue ->
                    adapter.submitList(newValue)
                }
        }

        stateGenieEvents({ viewModel.singleTimeEvents() }) {
            // exhaustive makes the when fail to compile if a new event type is added without a
            // branch here.
            when (it) {
                IncidentEditResponseRolesOfResponderEvent.Close -> dismiss()
                IncidentEditResponseRolesOfResponderEvent.ReturnSuccessResult -> {
                    // The result bundle is empty. The caller learns of success only from receiving
                    // a result under its own key.
                    requestKeyForResult?.let { key -> setFragmentResult(key, bundleOf()) }
                    dismiss()
                }
            }.exhaustive
        }
    }

    // Other Members

    private val IncidentEditResponseRolesOfResponderState.isDoneButtonEnabled
        get() = !isUpdateRolesOfResponderRequestProcessing && hasRolesOfResponderChanged
}
