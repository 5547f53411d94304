/*
 * Shows the user's quiet-hour time ranges in a swipe-to-refresh list and turns view-model commands
 * into dialogs. Dagger fills the injected fields in onAttach, and the view model is then built
 * lazily from the injected factory. setUpUi creates the adapter that the observers in
 * observeViewModel feed. Item results update the list, the refresh spinner and the progress
 * dialog. Commands open either a range-type chooser or an add/edit dialog, and both route the
 * user's choice back into the view model through callbacks.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.base.util.extentions.showHideProgressDialog
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentQuietHoursBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.TimeRestriction
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.add.AddEditQuietHourTimeRangeDialogFragment
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class QuietHoursFragment : BaseFragment(R.layout.fragment_quiet_hours), ToolbarConfigurableFragment,
    HasAndroidInjector {

    companion object {
        const val TAG = "quiet_hours"
        fun newInstance() = QuietHoursFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private val binding by FragmentViewBindingDelegate(FragmentQuietHoursBinding::class.java, this)
    /**
     * The delegate builds the view model lazily on first access using viewModelFactory, so it must
     * not be read before onAttach has injected the factory.
     */
    private val viewModel: QuietHoursViewModel by viewModels { viewModelFactory }
    /**
     * Assigned in setUpUi; any item result that reaches the observer before that would hit an
     * uninitialized lateinit property.
     */
    private lateinit var adapter: QuietHoursAdapter

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are already set for anything
        // the superclass does during attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        adapter = QuietHoursAdapter()
        with(binding.recyclerView) {
            // With no item animator, resubmitting the list swaps rows without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            changeVisibilityOfViewByScroll(binding.viewToolbarLine)
            // The qualifier is required because inside with(recyclerView) a bare adapter would
            // mean the RecyclerView's own property.
            adapter = this@QuietHoursFragment.adapter
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }
    }

    override fun observeViewModel() {
        // Success and Error both stop the refresh spinner and hide the progress dialog, so neither
        // indicator stays up after a request finishes.
        viewModel.items.nonNullObserve(this) { result ->
            when (result) {
                is Result.Success -> {
                    adapter.submitList(result.data)
                    showHideProgressDialog(false)
                    binding.swipeRefresh.updateRefresh(false)
                }
                is Result.Error -> {
                    showHideProgressDialog(false)
                    binding.swipeRefresh.updateRefresh(false)
                    showSnackbarMessage(GeniebarMessage.Error(result.message))
                }
                is Result.Loading -> {
                    binding.swipeRefresh.updateRefresh(true)
                    // Loading can carry earlier data, which is shown while the refresh runs; when
                    // it is null the current list is left untouched.
                    result.data?.let(adapter::submitList)
                }
            }
        }
        viewModel.command.nonNullObserve(this) {
            when (it) {
                is QuietHoursViewModel.Command.ShowQuietHourTypes -> {
                    showQuietHourTypes(it.currentType, it.onQuietHourTypeSelected)
                }
                is QuietHoursViewModel.Command.ShowAddEditTimeRange -> {
                    showAddQuietHourFragment(
                        it.showDeleteOption,
                        it.quietHoursType,
                        it.timeRestriction
                    )
                }
                is QuietHoursViewModel.Command.ShowHideProgressDialog -> {
                    showHideProgressDialog(it.willShow)
                }
            }.exhaustive
        }
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.QuietHours.screenName)
    }

    private fun showQuietHourTypes(
        currentType: QuietHoursType,
        onSelected: (QuietHoursType) -> Unit,
    ) {

        // values() holds every constant, so currentType is always found and currentSelected is a
        // valid index.
        val quietHourTypes = QuietHoursType.values()
        val titles = quietHourTypes.map { it.title }
        val currentSelected = quietHourTypes.indexOf(currentType)

        MaterialDialog(binding.root.context).showSafely {
            title(text = "Choose range type")
            // Because waitForPositiveButton is true, the selection callback runs only when OK is
            // pressed, and CANCEL discards the choice.
            listItemsSingleChoice(
                items = titles,
                initialSelection = currentSelected,
                waitForPositiveButton = true
            ) { _, index, _ ->
                if (index != currentSelected) {
                    onSelected.invoke(quietHourTypes[index])
                }
            }
            positiveButton(text = "OK")
            negativeButton(text = "CANCEL")
        }
    }

    private fun showAddQuietHourFragment(
        showDeleteOption: Boolean,
        quietHoursType: QuietHoursType,
        timeRestriction: TimeRestriction?
    ) {
        val tag = "add_edit_time_range"
        // The fixed tag names this add/edit dialog for showDialogFragmentSafely.
        showDialogFragmentSafely(tag) {
            AddEditQuietHourTimeRangeDialogFragment.newInstance(
                showDeleteOption,
                quietHoursType,
                timeRestriction
            ).also { fragment ->
                fragment.callback = object :
                    AddEditQuietHourTimeRangeDialogFragment.AddEditQuietHourTimeRangeCallback {
                    // The result is passed on unchanged, including when it is null.
                    override fun onCompleted(result: TimeRestriction?) {
                        viewModel.onAddEditTimeRangeComplete(result)
                    }

                    override fun onDeleteClicked(timeRestriction: TimeRestriction) {
                        viewModel.onDeleteTimeRangeSelected(timeRestriction)
                    }
                }
            }
        }
    }

    /**
     * The getter builds a new configuration on every read, with only the title set.
     */
    override val toolbarConfiguration get(): ToolbarConfiguration {
        return ToolbarConfiguration(
            title = "Quiet hours"
        )
    }
}
