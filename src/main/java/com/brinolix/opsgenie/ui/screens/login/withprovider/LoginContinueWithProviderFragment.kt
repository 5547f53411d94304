/*
 * Renders the login step that continues with an identity provider. A state-render block registered
 * in the constructor copies fields of the view model's LoginState onto the email, customer,
 * continue and cancel views. setUpUi sends each click back to the view model as a call, so state
 * moves from view model to views and actions move the other way. logScreen reports the screen to
 * the anonymous tracker.
 */
package com.brinolix.opsgenie.ui.screens.login.withprovider

import android.os.Bundle
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentLoginContinueWithProviderBinding
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton
import com.brinolix.opsgenie.ui.screens.login.BaseLoginFragment
import com.brinolix.opsgenie.ui.screens.login.LoginState
import com.brinolix.opsgenie.util.extentions.updateVisibility
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender

import javax.inject.Inject

class LoginContinueWithProviderFragment :
    BaseLoginFragment(R.layout.fragment_login_continue_with_provider) {

    @Inject
    lateinit var opsgenieAnonymousTracker: OpsgenieAnonymousTracker

    override val shouldOpenKeyboardAfterAnimFinished: Boolean = true

    private val binding: FragmentLoginContinueWithProviderBinding by FragmentViewBindingDelegate(
        FragmentLoginContinueWithProviderBinding::class.java,
        this
    )

    init {
        // The render block is registered in init, before any view exists, and binding is passed as
        // a lambda so it is read only when an update runs.
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            listenTo { email }
                .update {
                    binding.textViewEmail.text = it
                }
            listenTo { customerName }
                .update {
                    binding.textViewCustomer.text = it
                    // An empty customer name hides the whole customer row: "" gives
                    // updateVisibility(false, false).
                    binding.customerContainer.updateVisibility(it.isNotEmpty(), it.isNotEmpty())
                }
            listenTo { loginStatus }
                .update {
                    // Only LOADING shows progress on the button. SUCCESS and FAILURE both return
                    // it to normal, so it can be pressed again after a failed attempt.
                    binding.buttonNextLogin.buttonState = (
                        when (it) {
                            LoadableStatus.LOADING -> AtlassianButton.ButtonState.PROGRESS
                            LoadableStatus.SUCCESS, LoadableStatus.FAILURE -> AtlassianButton.ButtonState.NORMAL
                        }
                    )
                }
            listenTo { isCancelButtonVisible() }
                .update { visible ->
                    binding.buttonCancelProvider.updateVisibility(visible, visible)
                }
        }
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        binding.emailContainer.setOnClickListener {
            viewModel.onEditEmailClicked()
        }
        binding.customerContainer.setOnClickListener {
            viewModel.onEditCustomerNameClicked()
        }
        binding.buttonNextLogin.setOnClickListener {
            viewModel.onContinueButtonClicked()
        }
        binding.buttonCancelProvider.setOnClickListener {
            viewModel.onCancelButtonClickedOnContinueWithProvider()
        }
    }

    /**
     * Cancel shows only while a login is loading after SSO has started. Loading without ssoStarted
     * keeps it hidden.
     */
    private fun LoginState.isCancelButtonVisible() =
        loginStatus == LoadableStatus.LOADING && ssoStarted

    override fun logScreen() {
        opsgenieAnonymousTracker.trackScreen(AnalyticScreenType.LoginContinueWithProvider)
    }
}
