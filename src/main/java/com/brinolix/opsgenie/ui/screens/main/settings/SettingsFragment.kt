/*
 * Shows the settings screen as a list and turns the view model's commands into single-choice and
 * confirmation dialogs, handing the user's pick back through the callback each command carries.
 * Dagger fills the factory and logger in onAttach, and the view model is built lazily from that
 * factory, so it can't be read before attach. setUpUi creates the adapter, and observeViewModel
 * then feeds it each new item list. App-lock changes go through local authentication, whose result
 * comes back in onActivityResult under RQ_LOCAL_AUTH and is passed to the view model.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.atlassian.mobilekit.idcore.Launcher
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showHideProgressDialog
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.databinding.FragmentSettingsBinding
import com.brinolix.opsgenie.di.module.app.AtlassianLocalAuthModule
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.manager.AvailableTheme
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType
import com.brinolix.opsgenie.domain.model.StartScreenOption
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragment
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragmentType
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.launchUrl
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SettingsFragment : BaseFragment(R.layout.fragment_settings), ToolbarConfigurableFragment, SideMenuFragment {
    /**
     * Tells the side menu which entry this screen stands for.
     */
    override val sideMenuFragmentType get(): SideMenuFragmentType {
        return SideMenuFragmentType.Settings
    }

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var errorEventLogger: ErrorEventLogger
    /**
     * Built on first access, scoped to this fragment's own ViewModelStore, with empty creation
     * extras and the injected factory doing the construction.
     */
    private val viewModel: SettingsViewModel by createViewModelLazy(
        SettingsViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )
    /**
     * Assigned in setUpRecyclerView; the items observer calls submitList on it, so it must exist
     * before the first list is delivered.
     */
    private lateinit var adapter: SettingsAdapter

    private val binding: FragmentSettingsBinding by FragmentViewBindingDelegate(FragmentSettingsBinding::class.java, this)

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the injected fields are set before anything can reach the
        // lazy view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        setUpRecyclerView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request made from the shouldLocalAuth observer is handled here; RESULT_OK
        // counts as a passed check, and any other code, such as a cancel, passes false.
        if (requestCode == RQ_LOCAL_AUTH) {
            viewModel.updateAppLockSettings(resultCode == Activity.RESULT_OK)
        }
    }

    private fun setUpRecyclerView() {
        adapter = SettingsAdapter()
        binding.recyclerView.apply {
            // With no animator, rows swap in place without change animations when a new list is
            // submitted.
            itemAnimator = null
            // Stops touches from being split across child rows, so two rows can't be pressed at
            // the same moment.
            setMotionEventSplittingEnabled(false)
            changeVisibilityOfViewByScroll(binding.viewToolbarLine)
            layoutManager = LinearLayoutManager(context)
            adapter = this@SettingsFragment.adapter
        }
    }

    override fun observeViewModel() {
        viewModel.items.nonNullObserve(this) {
            adapter.submitList(it)
        }
        viewModel.shouldLocalAuth.nonNullObserve(this) {
            // The emitted object supplies the local-auth instance to use; the outcome returns
            // through onActivityResult tagged with RQ_LOCAL_AUTH.
            it.localAuth.authenticate(
                Launcher.from(this), RQ_LOCAL_AUTH, AtlassianLocalAuthModule.localAuthPromptInfo
            )
        }
        viewModel.command.nonNullObserve(this) {
            // Each branch maps one Command type to a UI action; the when is made an expression by
            // exhaustive, so a new Command type needs a branch here.
            when (it) {
                is SettingsViewModel.Command.ShowSelectStartScreen -> {
                    showSelectStartScreen(it.currentScreen, it.startScreenOptions, it.onNewStartScreenSelected)
                }
                is SettingsViewModel.Command.ShowListViewOptions -> {
                    showListViewOptions(it.currentOption, it.onNewListViewOptionSelected)
                }
                is SettingsViewModel.Command.ShowHideProgressDialog -> showHideProgressDialog(it.willShow)
                is SettingsViewModel.Command.NavigateToPrivacy -> launchUrl(requireContext(), "https://www.opsgenie.com/privacy")
                is SettingsViewModel.Command.ShowThemeOptions -> {
                    showThemeOptions(it.selectedTheme, it.onThemeSelected)
                }
                is SettingsViewModel.Command.ShowConfirmationDialog -> showConfirmationDialog(it.message, it.onConfirm)
            }.exhaustive
        }
    }

    private fun showSelectStartScreen(
        currentScreen: StartScreenOption, startScreenOptions: List<StartScreenOption>,
        onNewStartScreenSelected: (StartScreenOption) -> Unit
    ) {
        val startScreenOptionsHumanReadable = startScreenOptions.map { it.title }
        // If currentScreen is not in the list this is -1, so no row starts selected and any choice
        // counts as new.
        val currentScreenIndex = startScreenOptions.indexOf(currentScreen)

        MaterialDialog(binding.root.context).showSafely {
            title(text = "Choose view to see")
            // With waitForPositiveButton the callback runs only on OK. For example, with the
            // current option at index 1, picking index 2 logs a breadcrumb and forwards that
            // option, while picking index 1 again does nothing.
            listItemsSingleChoice(
                items = startScreenOptionsHumanReadable,
                initialSelection = currentScreenIndex,
                waitForPositiveButton = true
            ) { _, index, _ ->
                if (index != currentScreenIndex) {
                    val newStartOption = startScreenOptions[index]
                    errorEventLogger.recordBreadcrumb(
                        "New start screen selected",
                        data = mapOf("startScreen" to newStartOption.title)
                    )
                    onNewStartScreenSelected.invoke(newStartOption)
                }
            }
            positiveButton(text = "OK")
            negativeButton(text = "CANCEL")
        }
    }

    private fun showListViewOptions(
        currentOption: ListViewItemDisplayType,
        onNewListViewOptionSelected: (ListViewItemDisplayType) -> Unit
    ) {

        // The enum's declared order fixes both the row order and the index-to-option mapping used
        // in the callback.
        val options = ListViewItemDisplayType.values()
        val humanReadableOptions = options.map { it.title }
        val currentOptionIndex = options.indexOf(currentOption)

        MaterialDialog(binding.root.context).showSafely {
            title(text = "Choose list view option")
            listItemsSingleChoice(
                items = humanReadableOptions,
                initialSelection = currentOptionIndex,
                waitForPositiveButton = true
            ) { _, index, _ ->
                if (index != currentOptionIndex) {
                    val newOption = options[index]
                    errorEventLogger.recordBreadcrumb(
                        "New list view option selected",
                        data = mapOf("listViewOption" to newOption.title)
                    )
                    onNewListViewOptionSelected.invoke(newOption)
                }
            }
            positiveButton(text = "OK")
            negativeButton(text = "CANCEL")
        }
    }

    private fun showThemeOptions(
        selectedTheme: AvailableTheme, onThemeSelected: (AvailableTheme) -> Unit
    ) {
        val availableThemes = AvailableTheme.getAvailableThemes()
        MaterialDialog(binding.root.context).showSafely {
            title(text = "Choose theme option")
            // Unlike the other pickers, this forwards the choice even when the already-selected
            // theme is picked again.
            listItemsSingleChoice(
                items = availableThemes.map { it.title },
                initialSelection = availableThemes.indexOfFirst { it.mode == selectedTheme.mode },
                waitForPositiveButton = true
            ) { _, index, _ ->
                onThemeSelected.invoke(availableThemes[index])
            }
            positiveButton(text = "OK")
            negativeButton(text = "CANCEL")
        }
    }

    private fun showConfirmationDialog(message: String, onConfirm: () -> Unit) {
        // Uses requireContext instead of the binding's context, so it throws if the fragment is no
        // longer attached.
        MaterialDialog(requireContext()).showSafely {
            title(text = message)
            // onConfirm runs only on the positive button; the negative button just dismisses the
            // dialog.
            positiveButton(R.string.ok) {
                onConfirm.invoke()
            }
            negativeButton(R.string.dialog_cancel)
        }
    }

    override val toolbarConfiguration get(): ToolbarConfiguration {
        return ToolbarConfiguration(
            title = "Settings"
        )
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.Settings.screenName)
    }

    companion object {
        /**
         * Ties the authenticate call to its result in onActivityResult, so it must not clash with
         * other request codes this fragment receives.
         */
        private const val RQ_LOCAL_AUTH = 4206
        /**
         * Passes no arguments bundle; everything the screen shows comes from the view model.
         */
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
