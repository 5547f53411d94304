/*
 * Shows the user's contact methods as a refreshable list, with a migration banner and a dialog for
 * renaming the device, all driven by ContactMethodsViewModel. onAttach injects the logger and the
 * view model factory, and the view model is built lazily from that factory. setUpUi wires user
 * actions (pull to refresh, banner click) to view model calls. observeViewModel renders three
 * streams: list results drive the refresh spinner and the adapter, one-off commands open the
 * rename dialog or hand off to the Jira app, and a boolean shows or hides the banner.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.getInputLayout
import com.afollestad.materialdialogs.input.input
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.databinding.FragmentContactMethodsBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.util.isPackageInstalled
import com.brinolix.opsgenie.util.launchContactMethodsInJiraIfAvailable
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ContactMethodsFragment : BaseFragment(R.layout.fragment_contact_methods), ToolbarConfigurableFragment {
    companion object {
        const val TAG = "contact_methods"

        fun newInstance(): ContactMethodsFragment {
            return ContactMethodsFragment()
        }
    }

    private lateinit var adapter: ContactMethodsAdapter

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding: FragmentContactMethodsBinding by FragmentViewBindingDelegate(FragmentContactMethodsBinding::class.java, this)

    /**
     * Lazy, so the factory is read only on first access; that access must come after the injection
     * in onAttach or the lateinit factory throws.
     */
    internal val viewModel by viewModels<ContactMethodsViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are already set for every
        // later lifecycle step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        adapter = ContactMethodsAdapter()
        binding.recyclerView.run {
            // No item animator, so submitted list changes are applied without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            changeVisibilityOfViewByScroll(binding.viewToolbarLine)
            adapter = this@ContactMethodsFragment.adapter
        }

        binding.swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }

        binding.bannerMigration.setClickableTextOnClick { viewModel.onMigrationBannerClicked() }
    }

    override fun observeViewModel() {
        viewModel.items.nonNullObserve(this) { result ->
            when (result) {
                is Result.Success -> {
                    // On success the spinner stops before the new list is submitted; on error it
                    // only stops, so the previous list stays on screen; while loading it is shown.
                    binding.swipeRefresh.updateRefresh(false)
                    adapter.submitList(result.data)
                }
                is Result.Error -> binding.swipeRefresh.updateRefresh(false)
                is Result.Loading -> binding.swipeRefresh.updateRefresh(true)
            }
        }

        viewModel.command.nonNullObserve(this) { command ->
            when (command) {
                is ContactMethodsViewModel.Command.ShowEditDeviceNameDialog -> {
                    showEditDeviceNameDialog(command.deviceName)
                }
                is ContactMethodsViewModel.Command.NavigateToJNAContactMethods -> {
                    // The installed check on the Jira package decides how the launch helper
                    // behaves and is also reported to tracking, so both calls receive the same
                    // value.
                    val isInstalled = isPackageInstalled("com.atlassian.android.jira.core", requireContext().packageManager)

                    launchContactMethodsInJiraIfAvailable(isInstalled, command.atlassianCloudName, requireContext())
                    viewModel.trackOpenJiraMobileAppButtonClicked(isInstalled)
                }
            }
        }

        viewModel.ctaBannerShowState.nonNullObserve(this) { show ->
            binding.bannerMigration.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.ContactMethods.screenName)
    }

    private fun showEditDeviceNameDialog(deviceName: String) {
        // If the fragment is no longer attached, context is null and no dialog is shown.
        val context = context ?: return
        MaterialDialog(context)
            .showSafely {
                title(R.string.change_device_name)
                // The callback passes the typed text to the view model as a String; the library
                // calls it when the positive button is pressed, and cancel discards the edit.
                input(hint = "Device name without space", prefill = deviceName) { _, input ->
                    viewModel.onDeviceNameChanged(input.toString())
                }
                positiveButton(text = "CHANGE")
                negativeButton(R.string.dialog_cancel)
            }
            .run {
                getInputField().run {
                    background = null
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    setTextColor(context.getColorFromAttr(R.attr.colorTextInput))
                    setHintTextColor(context.getColorFromAttr(R.attr.colorTextInputHint))
                    // Only the horizontal padding is replaced with the 16dp dimension; the field's
                    // existing top and bottom padding are passed back unchanged.
                    setPadding(
                        context.resources.getDimensionPixelOffset(R.dimen.margin_16dp),
                        paddingTop,
                        context.resources.getDimensionPixelOffset(R.dimen.margin_16dp),
                        paddingBottom
                    )
                }
                getInputLayout().setBackgroundResource(R.drawable.bg_change_device_name)
            }
    }

    /**
     * A custom getter, so a new configuration with the fixed title is created on each read.
     */
    override val toolbarConfiguration get() = ToolbarConfiguration("Contact methods")
}
