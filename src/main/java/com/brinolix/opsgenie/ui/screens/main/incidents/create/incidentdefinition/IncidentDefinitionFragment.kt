/*
 * Renders the incident-definition step of incident creation and sends the user's edits to a view
 * model shared with the host activity. Dagger fills the fields in onAttach, and the view model is
 * created lazily through the injected factory. The render block set up in init pairs layout views
 * with state fields or setup code, mostly through separate binder objects, and
 * impactedServicesInput is wired inline. Picked services come back from a child dialog as a
 * fragment result handled in onCreate, while deleting a service tag removes it from the view model
 * directly.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.ImpactedService
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentViewModel
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.setIdNamePairTags
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Forwards only tag deletions to the callback and ignores appends; used below so that removing a
 * service tag updates the view model.
 */
fun OGTagGroup.addTagRemovedListener(callback : (tagGroup : OGTagGroup, tag : OGTagGroup.TagContent) -> Unit) {
    val listener = object : OGTagGroup.OnTagChangeListener {
        override fun onTagAppend(tagGroup: OGTagGroup, tagContent: OGTagGroup.TagContent) {
            // unused
        }

        override fun onTagDelete(tagGroup: OGTagGroup, tagContent: OGTagGroup.TagContent) {
            callback(tagGroup, tagContent)
        }

    }
    addOnTagChangeListener(listener)
}

class IncidentDefinitionFragment : BaseFragment(R.layout.fragment_incident_definition) {

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var userRightManager: UserRightManager

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    internal val binding by FragmentViewBindingDelegate(FragmentIncidentDefinitionBinding::class.java, this)
    /**
     * Scoped to the host activity, so other steps in that activity see the same instance; the
     * factory lambda reads viewModelFactory on first access, which fails if that happens before
     * injection in onAttach.
     */
    internal val viewModel by activityViewModels<CreateIncidentViewModel> { viewModelFactory }

    init {
        // Both suppliers are lambdas, so neither the lazy view model nor the binding is resolved
        // while the fragment is being constructed.
        stateGenieFragmentRender(
            { viewModel.state() },
            { binding }
        ) {
            // Captured because inside this block `this` is the render context, not the fragment;
            // binders receive both to reach viewModel and binding.
            val fragment = this@IncidentDefinitionFragment
            listenTo { showAdvanced }.update(ShowAllFieldsVisibilityUpdater(fragment))
            listenTo { userInteractionEnabled }.update(UserInteractionRenderer(fragment))
            view(ContentScrollViewSelector).setup(ToolbarLineScrollBinder(fragment))
            view(ShowAllFieldsButtonSelector).setup(ShowAdvancedClickBinder(fragment))
            view(MessageEditTextGetter).setup(MessageFieldRenderer(this, fragment))
            view(SummaryEditTextGetter).setup(SummaryEditTextBinder(this, fragment))
            view(PriorityTextViewSelector).listenTo { priority }.update(PriorityBinder(fragment))
            view(AddImpactedServicesButtonGetter).listenTo(ImpactedServicesGetter).update(SelectServiceButtonBinder(fragment))
            // The state's impactedServices list is drawn as id/name tags, and deleting a tag asks
            // the view model to drop the service with that tag's id.
            view { impactedServicesInput }
                .setup {
                    listenTo { impactedServices }
                        .update { impactedList ->
                            setIdNamePairTags(impactedList)
                        }
                    addTagRemovedListener { _, item ->
                        viewModel.removeService(item.id)
                    }
                }
            view(TagsInputGetter).setup(TagsBinder(this, fragment))
            view(AddTagsButtonGetter).listenTo(TagsSelector).update(AddTagsButtonBinder(fragment))
            view(ActionsInputGetter).setup(TagGroupBinder(fragment, this))
            view(AddActionsButtonSelector).listenTo(ActionsSelector).update(AddActionsClickBinder(fragment))
            view(ConferenceBridgeContainerSelector).listenTo(ConferenceBridgeStateSelector).update(ConferenceBridgeClickBinder(fragment))
            view(ConferenceBridgeTextViewGetter).listenTo(ConferenceBridgeStateGetter).update(ConferenceBridgeTextUpdater(fragment))
            view(StatusPageMessageContainerGetter).setup(UseDifferentMessageClickBinder(fragment))
            view(StatusPageMessageCheckboxGetter).listenTo { useDifferentMessageForStatusPage }.update(StatusPageMessageCheckedSetter)
            view(StatusPageFieldsLayoutGetter).listenTo { useDifferentMessageForStatusPage }.update(StatusPageFieldsVisibilitySetter)
            view(SpeTitleEdittextGetter).setup(StatusPageTitleBinder(this, fragment))
            view(SpeDetailsEditTextSelector).setup(StatusPageDescriptionBinder(this, fragment))
            view(EmailNotificationTemplateContainerSelector).setup(IncidentDefinitionStateBinder(this, fragment))
            view(EmailNotificationTemplateTextViewSelector).listenTo(EmailNotificationTemplateStateSelector).update(EmailNotificationTemplateTextUpdater)
            view(NotifyStakeholdersContainerGetter).setup(StakeholdersContainerClickBinder(fragment))
            view(NotifyStakeholdersCheckboxSelector).listenTo(EnableStakeholdersSelector).update(StakeholdersCheckedSetter)
            view(IncreasePriorityContainerSelector).setup(IncreasePriorityContainerBinder(fragment))
            view(IncreasePriorityCheckboxSelector).listenTo { increasePriority }.update(IncreasePriorityCheckedUpdater)
        }
    }

    /**
     * Injection runs first so the lateinit view-model factory is set before anything can touch
     * viewModel.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on the child fragment manager, so only a dialog shown as a child of this
        // fragment delivers here; with this fragment as lifecycle owner, results arrive once it is
        // at least started.
        childFragmentManager.setFragmentResultListener(
            SELECT_SERVICE_REQUEST,
            this
        ) { _, bundle: Bundle ->
            val result: List<ImpactedService>? =
                bundle.getParcelableArrayList(
                    SELECT_SERVICE_RESULT
                )
            // A bundle without the list yields null and is ignored; any list, even an empty one,
            // goes to setServices and the keyboard is closed.
            result?.let {
                viewModel.setServices(it)
                KeyboardUtil.hideKeyboard(requireActivity())
            }
        }
    }

    companion object {
        const val TAG = "incident_definition"
        /**
         * The child dialog must post its result under this request key, with the service list
         * under SELECT_SERVICE_RESULT, for the listener in onCreate to pick it up.
         */
        const val SELECT_SERVICE_REQUEST = "SELECT_SERVICE_REQUEST"
        const val SELECT_SERVICE_RESULT = "SELECT_SERVICE_RESULT"
    }
}
