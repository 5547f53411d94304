/*
 * A dialog for choosing a Jira issue or service-desk request and, for issues, a relation type, and
 * then linking it to a source entity. Its inputs come from the arguments bundle built by
 * newInstance and are read lazily. The view model's state drives the views through the render
 * bindings set up in init, and its one-shot events dismiss the dialog, report the link to the
 * parent fragment, open the search dialog or show the relation-type chooser. The search dialog
 * sends its pick back through onSearchResultSelected, which hands it to the view model. Dagger
 * injection in onAttach has to run before the view model is first used, because the view model's
 * factory is an injected field.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.databinding.DialogFragmentJiraLinkEntityBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType
import com.brinolix.opsgenie.domain.model.JiraEntitySearchResult
import com.brinolix.opsgenie.ui.common.view.jira.JiraIssueView
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityViewModel.JiraLinkEntityEvent
import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityFragment
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class JiraLinkEntityFragment :
    BaseDialogFragment(R.layout.dialog_fragment_jira_link_entity),
    JiraSearchEntityFragment.JiraSearchEntryCallback,
    HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    /**
     * Read from the arguments on first access. It throws NullPointerException if the arguments or
     * the key are missing, which happens when the fragment is built without newInstance.
     */
    val sourceEntity: LinkingSourceEntity by lazy {
        arguments?.getParcelable<LinkingSourceEntity>(EXTRA_SOURCE_ENTITY)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }
    val jiraEntityProjectType: JiraEntityProjectType by lazy {
        arguments?.getParcelable<JiraEntityProjectType>(EXTRA_JIRA_ENTITY_PROJECT_TYPE)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }
    /**
     * The as? cast returns null, and so leads to the exception, only when the stored value is not
     * a Map at all. Because of type erasure, its key and value types are not checked here.
     */
    val mapOfRelationTypeListOfEntityId: Map<EntityLinkingEntityRelationType, List<String>> by lazy {
        @Suppress("UNCHECKED_CAST")
        arguments?.getSerializable(EXTRA_MAP_OF_RELATION_TYPE_LIST_OF_ENTITY_ID) as? Map<EntityLinkingEntityRelationType, List<String>>
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }
    private val binding by FragmentViewBindingDelegate(DialogFragmentJiraLinkEntityBinding::class.java, this)

    /**
     * Set by AndroidSupportInjection in onAttach. The factory lambda below reads it the first time
     * viewModel is accessed, so touching viewModel before injection would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // The view model is created with empty creation extras.
    private val viewModel: JiraLinkEntityViewModel by createViewModelLazy(
        JiraLinkEntityViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    /**
     * Rendering and event handling are registered from the constructor. The lambdas only refer to
     * viewModel and binding, so these are not touched during construction.
     */
    init {
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            view { buttonLink }
                .listenTo { isButtonEnabled }
                .update { isEnabled ->
                    this.isEnabled = isEnabled
                }
            view { textViewRelationType }
                .setup {
                    listenTo { isUserInteractionEnabled }
                        .update { isEnabled ->
                            this.isEnabled = isEnabled
                        }
                    // A null relation type shows empty text rather than a stale label.
                    listenTo { selectedRelationType }
                        .update { selectedRelationType ->
                            text = selectedRelationType?.label ?: ""
                        }
                }
            // The issue card's action button removes the selected issue (see setListeners), so it
            // is hidden whenever interaction is disabled.
            view { issueView }
                .listenTo { isUserInteractionEnabled }
                .update { isEnabled ->
                    setActionButtonVisible(isEnabled)
                }
            view { content }
                .listenTo { isContentVisible }
                .update { isVisible ->
                    visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            view { swipeRefresh }
                .setup {
                    setOnRefreshListener { viewModel.onRefresh() }
                    listenTo { isSwipeRefreshEnabled }
                        .update { isEnabled ->
                            this.isEnabled = isEnabled
                        }
                    listenTo { isRefreshing }
                        .update { isRefreshing ->
                            updateRefresh(isRefreshing)
                        }
                }
            // Exactly one of the search button and the selected-issue card is visible at a time. A
            // non-null selection swaps in the card and fills it from the result, and clearing the
            // selection brings the search button back.
            listenTo { selectedJiraEntityResult }
                .update { selectedJiraEntityResult ->
                    if (selectedJiraEntityResult !=  null) {
                        binding.buttonSearchIssue.visibility = View.GONE
                        binding.issueViewContainer.visibility = View.VISIBLE
                        binding.issueView.bind(
                            JiraIssueView.JiraIssueViewData(
                                selectedJiraEntityResult.key,
                                selectedJiraEntityResult.summaryText,
                                null,
                                selectedJiraEntityResult.entityTypeIconUrl
                            )
                        )
                    } else {
                        binding.buttonSearchIssue.visibility = View.VISIBLE
                        binding.issueViewContainer.visibility = View.GONE
                    }
                }
        }

        // The when is used as an expression and ended with exhaustive, so a new event type that is
        // not handled here fails to compile.
        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                JiraLinkEntityEvent.Close -> {
                    dismiss()
                }

                is JiraLinkEntityEvent.EntityLinked -> {
                    (parentFragment as? JiraLinkEntityCallback)?.let {
                        it.onJiraEntityLinked(
                            entityId = event.entityId,
                            relationType =  event.relationType,
                            jiraEntityProjectType = event.jiraEntityProjectType
                        )
                        it.showSuccessMessageForLinkedJiraEntity(event.successMessage)
                    }
                    dismiss()
                }

                is JiraLinkEntityEvent.NavigateToSearchIssue -> {
                    // The search dialog returns its choice through this fragment's
                    // JiraSearchEntryCallback implementation, onSearchResultSelected.
                    showDialogFragmentSafely("jira_search_entity") {
                        JiraSearchEntityFragment.newInstance(event.selectedRelationType)
                    }
                }

                is JiraLinkEntityEvent.ShowIssueRelationTypes -> {
                    showIssueRelationTypes(event.currentType, event.validTypes)
                }
            }.exhaustive
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that the injected fields are set before any
        // restored state or view-model access can need them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        // The project type picks the labels. None dismisses at once and returns early, so no
        // listeners, toolbar or link button are set up for it.
        when (jiraEntityProjectType) {
            JiraEntityProjectType.None -> return dismiss()
            JiraEntityProjectType.JSWIssue -> {
                binding.textViewRelationType.visibility = View.VISIBLE
                binding.textViewRelationTypeLabel.visibility = View.VISIBLE
                binding.textViewEntityTypeLabel.text = TITLE_FOR_ISSUE
                binding.buttonSearchIssue.text = HINT_FOR_ISSUE
            }

            // Requests have no relation type, so its picker and label are hidden.
            JiraEntityProjectType.JSDTicket -> {
                binding.textViewRelationType.visibility = View.GONE
                binding.textViewRelationTypeLabel.visibility = View.GONE
                binding.textViewEntityTypeLabel.text = TITLE_FOR_TICKET
                binding.buttonSearchIssue.text = HINT_FOR_TICKET
            }
        }

        setListeners()
        setUpToolbar()
        setUpLinkButton()
    }

    private fun setListeners() {
        binding.textViewRelationType.setOnClickListener {
            viewModel.onRelationTypeClicked()
        }
        binding.buttonSearchIssue.setOnClickListener {
            viewModel.onSearchClicked()
        }
        binding.issueView.setActionButtonCallback {
            viewModel.onRemoveSelectedIssueClicked()
        }
    }

    private fun setUpLinkButton() {
        binding.buttonLink.run {
            setOnClickListener {
                viewModel.onLinkClicked()
            }
            // The None branch only keeps the when exhaustive, because setUpUi returns before
            // reaching here for None.
            text = when (jiraEntityProjectType) {
                JiraEntityProjectType.None -> ""
                JiraEntityProjectType.JSWIssue -> BUTTON_TEXT_FOR_ISSUE
                JiraEntityProjectType.JSDTicket -> BUTTON_TEXT_FOR_TICKET
            }
        }
    }

    private fun setUpToolbar() {
        binding.toolbar.apply {
            // The title stays blank, and the close icon reports the tap to the view model. Apart
            // from the None case, this fragment dismisses only on the Close or EntityLinked
            // events.
            title = ""
            setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
            setNavigationOnClickListener {
                viewModel.onClickBack()
            }
        }
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    /**
     * Left empty because all state and event observation is registered in init.
     */
    override fun observeViewModel() {
    }

    /**
     * Shows a single-choice list of relation-type labels with the current type preselected. With
     * waitForPositiveButton set, the selection lambda runs only on OK, and CANCEL changes nothing.
     * For example, with types [A, B, C] and current B, index 1 is preselected. Choosing C (index
     * 2) calls onRelationTypeSelected(C), while confirming B makes no call. If currentType is not
     * in the list, currentIndex is -1, so any confirmed pick is reported.
     */
    private fun showIssueRelationTypes(
        currentType: EntityLinkingEntityRelationType,
        types: List<EntityLinkingEntityRelationType>
    ) {
        val labels = types.map { it.label }
        val currentIndex = types.indexOf(currentType)
        MaterialDialog(binding.root.context).showSafely {
            title(text = "Choose relation type")
            listItemsSingleChoice(
                items = labels,
                waitForPositiveButton = true,
                disabledIndices = null,
                initialSelection = currentIndex,
                selection = { _, index, _ ->
                    if (index != currentIndex) {
                        val selectedRelationType = types[index]
                        viewModel.onRelationTypeSelected(selectedRelationType)
                    }
                }
            )
            positiveButton(text = "OK")
            negativeButton(text = "CANCEL")
        }
    }

    /**
     * Called by the search dialog with the chosen result. The view model's
     * selectedJiraEntityResult state then updates the issue card.
     */
    override fun onSearchResultSelected(entry: JiraEntitySearchResult) {
        viewModel.onSearchResultSelected(entry)
    }

    /**
     * Must be implemented by the parent fragment to learn about a completed link and to show its
     * success message.
     */
    interface JiraLinkEntityCallback {
        fun onJiraEntityLinked(
            entityId: String,
            relationType: EntityLinkingEntityRelationType,
            jiraEntityProjectType: JiraEntityProjectType
        )

        fun showSuccessMessageForLinkedJiraEntity(message: String)
    }

    companion object {

        const val TAG = "jira_link_entity"
        private const val HINT_FOR_ISSUE = "Search for issues"
        private const val HINT_FOR_TICKET = "Search for requests"
        private const val TITLE_FOR_TICKET = "Request"
        private const val TITLE_FOR_ISSUE = "Issue"
        private const val BUTTON_TEXT_FOR_ISSUE = "Link issue"
        private const val BUTTON_TEXT_FOR_TICKET = "Link request"

        private val EXTRA_SOURCE_ENTITY = generateExtraKey("source_entity")
        private val EXTRA_JIRA_ENTITY_PROJECT_TYPE = generateExtraKey("jira_entity_project_type")
        private val EXTRA_MAP_OF_RELATION_TYPE_LIST_OF_ENTITY_ID =
            generateExtraKey("map_of_relation_type_list_of_entity_id")

        /**
         * Puts all three values into the arguments under the keys that the lazy properties read.
         * Any other way of building the fragment makes those properties throw.
         */
        fun newInstance(
            sourceEntity: LinkingSourceEntity,
            jiraEntityProjectType: JiraEntityProjectType,
            mapOfRelationTypeListOfEntityId: Map<EntityLinkingEntityRelationType, List<String>>
        ): JiraLinkEntityFragment {
            return JiraLinkEntityFragment().apply {
                arguments = bundleOf(
                    EXTRA_SOURCE_ENTITY to sourceEntity,
                    EXTRA_JIRA_ENTITY_PROJECT_TYPE to jiraEntityProjectType,
                    EXTRA_MAP_OF_RELATION_TYPE_LIST_OF_ENTITY_ID to
                            mapOfRelationTypeListOfEntityId
                )
            }
        }
    }
}
