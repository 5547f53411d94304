/*
 * Shows the notes of one alert as a page in a pager, with a list that loads more on scroll,
 * pull-to-refresh and an empty state. Dagger injection in onAttach supplies the factory that the
 * lazily created view model needs. The init block wires state bindings: the list, refresh spinner
 * and empty layout follow the view model's state. User actions call back into the view model:
 * scrolling, refreshing and the adapter's add-note action. One-off events open dialogs, and
 * observeViewModel starts the first load with true.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes

import android.content.Context
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseViewPagerFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.databinding.FragmentAlertDetailNotesBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.callback.EndlessScrollListener
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AlertDetailNotesFragment : BaseViewPagerFragment(R.layout.fragment_alert_detail_notes),
    HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var adapter: AlertDetailNotesAdapter

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before anything can
        // touch the viewModel lazy.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private val binding: FragmentAlertDetailNotesBinding by FragmentViewBindingDelegate(
        FragmentAlertDetailNotesBinding::class.java,
        this
    )

    /**
     * The view model lives in this fragment's own store, so each page's notes are kept apart and
     * survive configuration changes.
     */
    private val viewModel: AlertDetailNotesViewModel by createViewModelLazy(
        AlertDetailNotesViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    /**
     * Read once on first access. A missing argument throws, so the fragment must be built through
     * newInstance.
     */
    val alertId: String by lazy {
        arguments?.getString(EXTRA_ALERT_ID)
            ?: throw NullPointerException("alertId cannot be null!")
    }

    init {
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            view { recyclerView }.setup {
                layoutManager = LinearLayoutManager(context)
                // The scroll listener asks the view model whether a load is running or everything
                // is loaded, so it does not start duplicate page loads; otherwise it calls
                // loadAlertNotes(false).
                callback = (object : EndlessScrollListener.Callback {
                    override fun isLoading(): Boolean
                        = viewModel.areAlertNotesLoading()
                    override fun areAllItemsLoaded(): Boolean = viewModel.allAlertNotesLoaded()
                    override fun loadMore() {
                        viewModel.loadAlertNotes(false)
                    }
                })
                changeVisibilityOfViewByScroll(this@AlertDetailNotesFragment.binding.viewToolbarLine)
                // The adapter is kept in a field as well as set on the list, so the state listener
                // below can push new lists into it.
                this@AlertDetailNotesFragment.adapter = AlertDetailNotesAdapter {
                    viewModel.addNote()
                }
                adapter = this@AlertDetailNotesFragment.adapter
                // Listening to the pair re-renders when either value changes, even though only the
                // list is passed to the adapter.
                listenTo { isLoadingMore to noteItemList }.update { (_, noteItemList) ->
                    this@AlertDetailNotesFragment.adapter.updateList(noteItemList)
                }
            }

            view { swipeRefresh }.setup {
                setOnRefreshListener { viewModel.loadAlertNotes(true) }
                // The spinner starts on, so it shows before the first state arrives; showRefresh
                // then controls it.
                isRefreshing = true
                listenTo { showRefresh }.update { showRefresh ->
                    updateRefresh(showRefresh)
                }
            }

            view { layoutEmptyState }.setup {
                textViewMessage.text = getString(R.string.alert_logs_empty_state_text)
                imageViewIcon.setImageResource(R.drawable.ic_document)
                listenTo { showEmptyState }.update { showEmptyState ->
                    root.isVisible = showEmptyState
                }
            }
        }

        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                is AlertDetailNotesEvent.ShowDialogFragment -> {
                    showDialogFragmentSafely(event.tag) { event.fragment }
                }
                is AlertDetailNotesEvent.ShowDialog -> {
                    // The dialog is shown only while the fragment has a context, so an event that
                    // arrives while detached is dropped.
                    context?.let { event.showDialog.invoke(it) }
                }
            }.exhaustive
        }
    }

    override fun observeViewModel() {
        viewModel.loadAlertNotes(true)
    }

    companion object {
        private val EXTRA_ALERT_ID = generateExtraKey("alert_id")

        fun newInstance(alertId: String) = AlertDetailNotesFragment().apply {
            arguments = bundleOf(
                EXTRA_ALERT_ID to alertId,
            )
        }
    }
}
