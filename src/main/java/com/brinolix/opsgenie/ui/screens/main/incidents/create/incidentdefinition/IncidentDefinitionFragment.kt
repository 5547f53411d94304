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
import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentViewModel
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.setIdNamePairTags
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Only deletions reach the callback; appends are ignored. Each call registers a new listener
 * object.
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

    private val binding by FragmentViewBindingDelegate(FragmentIncidentDefinitionBinding::class.java, this)
    /**
     * Scoped to the activity, so every screen of the create-incident flow shares one
     * CreateIncidentViewModel and its state.
     */
    private val viewModel by activityViewModels<CreateIncidentViewModel> { viewModelFactory }

    init {
        // Registered at construction, but the state and binding are passed as lambdas, so neither
        // is read until rendering runs.
        stateGenieFragmentRender(
            { viewModel.state() },
            { binding }
        ) {
            listenTo { showAdvanced }.update { visibleIf(it) }
            view { incidentHeader }.listenTo { alertTag }.update { titleRes = it }
            view { close }.setup {
                setOnClickListener { viewModel.close() }
            }
            view { done }.setup {
                setOnClickListener { viewModel.save() }
            }
            view { incidentDefinitionPropertiesContainerView }.setup {
                consumeClicks()
            }
            view { impactedServices }.setup {
                setOnClickListener { viewModel.openSelectService() }
            }
            view { impactedServicesInput }
                .setup {
                    listenTo { impactedServices }
                        .update { impactedList ->
                            setIdNamePairTags(impactedList)
                        }
                    // Removal goes by id, so the view model drops a service whatever its display
                    // name.
                    addTagRemovedListener { _, item ->
                        viewModel.removeService(item.id)
                    }
                }
            view { incidentNameInput }.listenTo { textNameLimit }.update {
                counterText = it
            }
            view { incidentName }.setup {
                listenTo { name }.update {
                    setText(it)
                    // setText puts the cursor at the start; moving it to the end keeps typing in
                    // place when the state echoes the text back.
                    setSelection(text.toString().length)
                }
                addTextChangeListener {
                    viewModel.setName(text.toString())
                }
            }
            view { incidentDescriptionInputView }.listenTo { textDescriptionLimit }.update {
                counterText = it
            }
            view { incidentDescription }.setup {
                listenTo { description }.update {
                    setText(it)
                    setSelection(text.toString().length)
                }
                addTextChangeListener {
                    viewModel.setDescription(text.toString())
                }
            }
            view { categoriesInput }.setup {
                setOnClickListener {
                    viewModel.openChooseClassificationBottomSheet()
                }
            }
            view { category }
                .listenTo { selectedCategory }.update {
                    // No selected category falls back to the placeholder text.
                    text = it ?: resources.getText(R.string.no_activity_selected)
                }
            view { definedCategoryBg }
                .listenTo { alertTag }.update {
                    // Only one of the two category backgrounds is shown per tag; any other tag
                    // hides both.
                    if (it == IncidentTag.DEFINED) {
                        visible()
                    } else {
                        gone()
                    }
                }
            view { undefinedCategoryBg }
                .listenTo { alertTag }.update {
                    if (it == IncidentTag.UNDEFINED) {
                        visible()
                    } else {
                        gone()
                    }
                }
            view { priorityInput }.setup {
                setOnClickListener {
                    viewModel.openSelectPriority()
                }
            }
            view { priority }
                .listenTo { priority }.update { it.setPriorityCompoundDrawable() }
        }
    }

    override fun onAttach(context: Context) {
        // Injection must run before super.onAttach so viewModelFactory is set before anything,
        // including the lazy viewModel below, can read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to childFragmentManager, so only a child fragment posting under
        // SELECT_SERVICE_REQUEST reaches this; passing this as owner holds delivery until the
        // fragment is started.
        childFragmentManager.setFragmentResultListener(
            SELECT_SERVICE_REQUEST,
            this
        ) { _, bundle: Bundle ->
            val result: List<IdNamePair>? =
                bundle.getParcelableArrayList(
                    SELECT_SERVICE_RESULT
                )
            // A missing result list is ignored, leaving the services and the keyboard as they
            // were.
            result?.let {
                viewModel.setServices(it)
                KeyboardUtil.hideKeyboard(requireActivity())
            }
        }
    }

    companion object {
        const val TAG = "incident_definition"
        const val SELECT_SERVICE_REQUEST = "SELECT_SERVICE_REQUEST"
        const val SELECT_SERVICE_RESULT = "SELECT_SERVICE_RESULT"
    }
}
