/*
 * Shows the schedules an override can be made for, as a pull-to-refresh list bound to the
 * activity-scoped OverrideViewModel state. The render bindings set up in init tie each view to a
 * slice of schedulesState: the refresh spinner to ongoingRequest, the list to schedules, and the
 * empty-state panel to loadedInitialData together with an empty list. Picking a row passes the
 * schedule's id and name to the view model. Schedules load on start only while none have loaded
 * yet, and later on pull-to-refresh.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override.selectschedule

import android.content.Context
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentOverrideSelectScheduleBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideViewModel
import com.brinolix.opsgenie.ui.screens.main.schedule.override.ScheduleIdName
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OverrideSelectScheduleFragment : BaseFragment(R.layout.fragment_override_select_schedule) {

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    private val binding by FragmentViewBindingDelegate(FragmentOverrideSelectScheduleBinding::class.java, this)
    /**
     * Scoped to the host activity, so every fragment there that asks for OverrideViewModel gets
     * this same instance and state.
     */
    private val viewModel: OverrideViewModel by activityViewModels { viewModelFactory }

    init {
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            view { swipeRefresh }.setup {
                setOnRefreshListener { viewModel.loadSchedules() }
                listenTo { schedulesState.ongoingRequest }.update { loading ->
                    updateRefresh(loading)
                }
            }
            view { recyclerView }.setup {
                val schedulesAdapter = OverrideSelectScheduleAdapter {
                    viewModel.onScheduleSelected(ScheduleIdName(it.schedule.id, it.schedule.name))
                }
                layoutManager = LinearLayoutManager(context)
                adapter = schedulesAdapter
                listenTo {
                    schedulesState.schedules
                }.update { schedules ->
                    schedulesAdapter.submitList(schedules)
                }
            }
            view { layoutEmptyState }.setup {
                imageViewIcon.visibility = View.GONE
                textViewMessage.setText(getString(R.string.no_schedule_found))
                // Visible only when loadedInitialData is set and the list is empty; before that,
                // an empty list shows nothing.
                listenTo { schedulesState }.update { state ->
                    root.visibility =
                        if (state.loadedInitialData && state.schedules.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
        // launchWhenStarted waits for STARTED; the check skips a reload when the shared state
        // already holds data, for example on coming back to this screen.
        lifecycleScope.launchWhenStarted {
            if (!viewModel.state().value.schedulesState.loadedInitialData) {
                viewModel.loadSchedules()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before the view model
        // can be requested.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.AddOverrideSelectSchedule.screenName)
    }
}
