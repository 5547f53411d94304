/*
 * A dialog that lets the user search Jira entities and hands the chosen result to its parent
 * fragment. The render block built in init binds the toolbar, list, refresh spinner and search
 * field to the view model's state, and forwards query edits, refreshes and result clicks to the
 * view model. When the view model emits ReturnSelectedEntity, the result goes to the parent and
 * the dialog closes. Injection in onAttach must run before the view model is first read, and
 * setUpUi must create the adapter before the recycler view is set up with it.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create.search

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.databinding.DialogFragmentJiraSearchEntityBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType
import com.brinolix.opsgenie.domain.model.JiraEntitySearchResult
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class JiraSearchEntityFragment : BaseDialogFragment(R.layout.dialog_fragment_jira_search_entity) {

    /**
     * Implemented by the parent fragment; if the parent does not implement it, the selection is
     * dropped but the dialog still closes.
     */
    interface JiraSearchEntryCallback {

        fun onSearchResultSelected(entry: JiraEntitySearchResult)
    }

    companion object {

        private val EXTRA_SELECTED_RELATION_TYPE = generateExtraKey("selected_relation_type")

        const val TAG = "jira_search_entity"

        /**
         * The relation type travels in the arguments bundle, so it survives fragment recreation;
         * an instance built any other way fails when selectedRelationType is read.
         */
        fun newInstance(selectedRelationType: EntityLinkingEntityRelationType): JiraSearchEntityFragment {
            return JiraSearchEntityFragment().apply {
                arguments = bundleOf(EXTRA_SELECTED_RELATION_TYPE to selectedRelationType)
            }
        }
    }

    @Inject
    lateinit var jiraEntityProjectType: JiraEntityProjectType

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * lateinit: assigned in setUpUi and read by the recycler view setup and the results listener,
     * which throw if it is still unset.
     */
    lateinit var adapter: JiraSearchEntityAdapter

    /**
     * Read lazily on first access, and throws instead of yielding null when the arguments lack the
     * relation type.
     */
    val selectedRelationType: EntityLinkingEntityRelationType by lazy {
        arguments?.getParcelable<EntityLinkingEntityRelationType>(EXTRA_SELECTED_RELATION_TYPE)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    override var animate = false

    private val binding by FragmentViewBindingDelegate(DialogFragmentJiraSearchEntityBinding::class.java, this)
    /**
     * The factory is only resolved when viewModel is first accessed, so it depends on the
     * injection done in onAttach.
     */
    private val viewModel by viewModels<JiraSearchEntityViewModel> { viewModelFactory }

    init {
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            view { toolbar }.setup {
                title = ""
                setIcon(R.drawable.ic_arrow_back, R.attr.colorToolbarIcon)

                setNavigationOnClickListener {
                    dismiss()
                }
            }

            view { recyclerView }.setup {
                // Turning off splitting keeps a multi-finger touch from reaching two rows at once.
                setMotionEventSplittingEnabled(false)
                layoutManager = LinearLayoutManager(context)

                // Hides the keyboard once the list has been scrolled far enough, freeing screen
                // space for results.
                onEnoughScrollForHideKeyboard = {
                    hideKeyboard()
                }

                adapter = this@JiraSearchEntityFragment.adapter

                // Each new list of results is converted with uiItems and submitted to the adapter.
                this.listenTo { listOfSearchResults }.update { results ->
                    this@JiraSearchEntityFragment.adapter.submitList(results.uiItems())
                }
            }

            view { swipeRefresh }.setup {
                setOnRefreshListener {
                    viewModel.onRefresh()
                }

                this.listenTo { ongoingRequest }.update {
                    setRefreshing(it)
                }
            }

            view { textViewEntityLabel }.setup {
                // Label and hint follow the injected project type; None leaves both empty.
                text = when (jiraEntityProjectType) {
                    JiraEntityProjectType.None -> ""
                    JiraEntityProjectType.JSWIssue -> "Issue"
                    JiraEntityProjectType.JSDTicket -> "Request"
                }
            }

            view { editTextSearchEntity }.setup {
                hint = when (jiraEntityProjectType) {
                    JiraEntityProjectType.None -> ""
                    JiraEntityProjectType.JSWIssue -> "Search for issues"
                    JiraEntityProjectType.JSDTicket -> "Search for requests"
                }

                doAfterTextChanged {
                    val text = it?.toString().orEmpty()
                    viewModel.onQueryChanged(text)
                }

                // Posting defers showing the keyboard until the view has been attached and can
                // take focus.
                post {
                    KeyboardUtil.showKeyboard(context, this)
                }

                this.listenTo { query }.update {
                    setTextIfChanged(it)
                }
            }
        }

        // exhaustive makes the when fail to compile if a new event type is added without a branch
        // here.
        stateGenieEvents({ viewModel.singleTimeEvents() }) {
            when (it) {
                is JiraSearchEntityViewModel.JiraSearchEntityEvent.ReturnSelectedEntity -> {
                    (parentFragment as? JiraSearchEntryCallback)?.onSearchResultSelected(it.entitySearchResult)
                    dismiss()
                }
            }.exhaustive
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        // Each click passes only the entity id to the view model; the chosen result comes back
        // through the event handled in init.
        adapter = JiraSearchEntityAdapter { entityId ->
            viewModel.onSearchResultClicked(entityId)
        }
    }

    private fun hideKeyboard() {
        // Does nothing when the fragment has no context, such as after it has been detached.
        KeyboardUtil.hideKeyboard(context ?: return, binding.editTextSearchEntity)
    }
}
