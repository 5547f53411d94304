/*
 * Lets the user choose incident responders (users and teams) and stakeholders, and shows each
 * choice as a removable tag backed by the activity-scoped CreateIncidentViewModel. The renderer
 * set up in init redraws the tags and re-binds the add buttons from view model state. Tapping an
 * add button opens a SelectRecipientDialogFragment that is preloaded with the current selection
 * and carries a request key. The listeners registered in setUpUi receive the result, turn the
 * recipients into IdNamePair lists and write them back to the view model, which updates the state
 * the renderer reads.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.databinding.FragmentResponderSelectBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.domain.model.RecipientType
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentViewModel
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragmentResult
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.opsgenie.util.extentions.setIdNamePairTags
import com.brinolix.opsgenie.util.getRequestKeyNameFor
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ResponderSelectFragment : BaseFragment(R.layout.fragment_responder_select) {

    private val binding: FragmentResponderSelectBinding by FragmentViewBindingDelegate(FragmentResponderSelectBinding::class.java, this)

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory
    /**
     * Because it is obtained with activityViewModels, this is the activity's instance, shared with
     * any fragment in the same activity that asks for it the same way; viewModelFactory must be
     * injected before first access.
     */
    internal val viewModel: CreateIncidentViewModel by activityViewModels {
        viewModelFactory
    }

    init {
        stateGenieFragmentRender({ viewModel.state() }, {binding}) {
            view { respondersInput }.setup { val respondersInput = this
                // The tags are rebuilt from the responders list on each change, and removing a tag
                // only tells the view model, so the tag set stays driven by state.
                respondersInput.listenTo { responders }.update { responders -> val tagGroup = this
                    tagGroup.setIdNamePairTags(responders)
                }
                respondersInput.addTagRemovedListener { _, context ->
                    viewModel.removeResponder(context.id)
                }
            }
            // Listening to both lists re-binds the click handler whenever either changes, so the
            // dialog always opens with the latest selection captured in this closure.
            view { addRespondersButton }.listenTo { responderTeams to responderUsers }.update { (responderTeams, responderUsers) -> val addRespondersButton = this
                addRespondersButton.onClick {
                    showDialogFragmentSafely("select_recipient_select_responders") {
                        // Teams are preselected before users; every responder needs a non-null id
                        // and name, or the !! throws when the dialog is built.
                        return@showDialogFragmentSafely SelectRecipientDialogFragment.newInstance(listOf(RecipientType.User, RecipientType.Team), "Add responder(s)", isMultipleChoice = true, waitUntilClickingButton = true, selectedRecipients = listOf(*responderTeams.map { Recipient(it.id!!, it.name!!, type = RecipientType.Team) }.toTypedArray(), *responderUsers.map { Recipient(it.id!!, it.name!!, type = RecipientType.User) }.toTypedArray())).apply {
                            // This key must equal the one registered in setUpUi for responders, or
                            // the result reaches no listener; if the dialog has no arguments
                            // bundle, nothing is stored.
                            arguments?.putString("RESULT_REQUEST_KEY", SelectRecipientDialogFragment::class.getRequestKeyNameFor(RESPONDERS_RESULT_KEY))
                        }
                    }
                }
            }
            view { stakeholdersInput }.setup { val stakeholdersView = this
                stakeholdersView.listenTo { stakeholders }.update { stakeholders -> val tagGroup = this
                    tagGroup.setIdNamePairTags(stakeholders)
                }
                stakeholdersView.addTagRemovedListener { _, context ->
                    viewModel.removeStakeholder(context.id)
                }
            }
            view { addStakeholdersButton }.listenTo { stakeholders }.update { stakeholders -> val addStakeholdersButton = this
                addStakeholdersButton.onClick {
                    showDialogFragmentSafely("select_recipientselect_stakeholder") {
                        // Stakeholders are preselected with the same non-null id and name
                        // requirement as responders.
                        return@showDialogFragmentSafely SelectRecipientDialogFragment.newInstance(listOf(RecipientType.Stakeholder), "Add stakeholder(s)", isMultipleChoice = true, waitUntilClickingButton = true, selectedRecipients = stakeholders.map { Recipient(it.id!!, it.name!!, type = RecipientType.Stakeholder) }).apply {
                            // Pairs with the stakeholder listener in setUpUi through the same
                            // derived key.
                            arguments?.putString("RESULT_REQUEST_KEY", SelectRecipientDialogFragment::class.getRequestKeyNameFor(STAKEHOLDERS_RESULT_KEY))
                        }
                    }
                }
            }
            view { stakeholdersContainer }.listenTo { enableStakeholders }.update { enabled -> val stakeholdersContainer = this
                // GONE rather than INVISIBLE, so a disabled stakeholder section takes no layout
                // space.
                stakeholdersContainer.visibility = if (enabled) View.VISIBLE else View.GONE
            }
            view { userInteractionDisableView }.listenTo { userInteractionEnabled }.update { enabled -> val userInteractionDisableView = this
                // The visibility is inverted: this view is shown exactly while user interaction is
                // disabled.
                userInteractionDisableView.visibility = if(!enabled) View.VISIBLE else View.GONE
            }
            // Posting delays hiding the keyboard until the root view's message queue runs, after
            // the current setup pass.
            view { root }.setup { val root = this; root.post {
                KeyboardUtil.hideKeyboard(root.context, root)
            } }
        }
    }

    override fun onAttach(context: Context) {
        // Injection must precede super.onAttach so that resourceProvider and viewModelFactory are
        // set before anything reads the view model.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {

        // Bound to this fragment's lifecycle, this listener only receives results set on its child
        // fragment manager under the matching responders key.
        childFragmentManager.setFragmentResultListener(
            SelectRecipientDialogFragment::class.getRequestKeyNameFor(RESPONDERS_RESULT_KEY),
            this
        ) { _, bundle ->
            bundle.getParcelable<SelectRecipientDialogFragmentResult>(SelectRecipientDialogFragment::class.simpleName + "_" + SelectRecipientDialogFragmentResult::class.simpleName + "_RESULT_KEY")
                ?.let { result ->
                    val recipients = result.recipients
                    // Each call replaces its list. For example, two users and one team give one
                    // team and two users; recipients of any other type are dropped.
                    viewModel.setResponderTeams(recipients.filter{it.type == RecipientType.Team}.map{IdNamePair(it.id, it.name)})
                    viewModel.setResponderUsers(recipients.filter{it.type == RecipientType.User}.map{IdNamePair(it.id, it.name)})
                    KeyboardUtil.hideKeyboard(requireActivity())
                }
        }

        childFragmentManager.setFragmentResultListener(
            SelectRecipientDialogFragment::class.getRequestKeyNameFor(STAKEHOLDERS_RESULT_KEY),
            this
        ) { _, bundle ->
            bundle.getParcelable<SelectRecipientDialogFragmentResult>(SelectRecipientDialogFragment::class.simpleName + "_" + SelectRecipientDialogFragmentResult::class.simpleName + "_RESULT_KEY")
                ?.let { result ->
                    val recipients = result.recipients
                    // Every returned recipient becomes a stakeholder whatever its type, replacing
                    // the previous list.
                    viewModel.setStakeholders(recipients.map{IdNamePair(it.id, it.name)})
                    KeyboardUtil.hideKeyboard(requireActivity())
                }
        }
    }

    companion object {
        const val TAG = "responder_select"
        const val SELECT_SERVICE_REQUEST = "SELECT_SERVICE_REQUEST"
        const val SELECT_SERVICE_RESULT = "SELECT_SERVICE_RESULT"
        /**
         * These suffixes feed getRequestKeyNameFor, which derives the request keys shared by the
         * dialogs and the listeners.
         */
        const val RESPONDERS_RESULT_KEY = "RESPONDERS"
        const val STAKEHOLDERS_RESULT_KEY = "STAKEHOLDERS"
    }
}
