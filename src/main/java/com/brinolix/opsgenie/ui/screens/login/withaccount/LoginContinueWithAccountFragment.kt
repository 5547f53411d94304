/*
 * Shows the email and customer name held in the login view model's state, and lets the user
 * continue the login. A render block registered at construction rebinds the two text views
 * whenever those state fields change. It also shows a progress look on the next button while
 * authTypeStatus is LOADING. setUpUi forwards button clicks to the view model, and logScreen
 * reports this screen to the anonymous tracker.
 */
package com.brinolix.opsgenie.ui.screens.login.withaccount

import android.os.Bundle
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentLoginContinueWithAccountBinding
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton
import com.brinolix.opsgenie.ui.screens.login.BaseLoginFragment
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import javax.inject.Inject

class LoginContinueWithAccountFragment :
    BaseLoginFragment(R.layout.fragment_login_continue_with_account) {

    private val binding by FragmentViewBindingDelegate(FragmentLoginContinueWithAccountBinding::class.java, this)

    @Inject
    lateinit var opsgenieAnonymousTracker: OpsgenieAnonymousTracker

    override val shouldOpenKeyboardAfterAnimFinished = false

    init {
        // The binding is passed as a lambda, so it is read only when an update runs, not when the
        // fragment is constructed.
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            listenTo { email }.update { email ->
                binding.textViewEmail.setText(email)
            }
            listenTo { customerName }.update { customerName ->
                binding.textViewCustomer.setText(customerName)
            }
            listenTo { authTypeStatus }.update { state ->
                binding.buttonNextLogin.buttonState = (
                    when (state) {
                        LoadableStatus.LOADING -> AtlassianButton.ButtonState.PROGRESS
                        // Both end states return the button to NORMAL, so only LOADING shows
                        // progress.
                        LoadableStatus.SUCCESS,
                        LoadableStatus.FAILURE -> AtlassianButton.ButtonState.NORMAL
                    }
                )
            }
        }
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        // Clicks go straight to the view model; the button's look changes only through
        // authTypeStatus in the render block.
        binding.buttonNextLogin.setOnClickListener { viewModel.onNextButtonClickedOnContinueWithAccount() }
    }

    override fun logScreen() {
        opsgenieAnonymousTracker.trackScreen(AnalyticScreenType.LoginContinueWithAccount)
    }
}
