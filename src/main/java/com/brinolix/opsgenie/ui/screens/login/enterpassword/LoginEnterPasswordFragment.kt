/*
 * Runs the password step of login. A state-driven render block copies the view model's email,
 * customer name, password and login status into the bound views, and text watchers and click
 * listeners send user input back to the view model. The view model holds the state. The fragment
 * writes to it through callbacks and redraws from its flow. A typed password therefore makes a
 * round trip and is written back only through setTextIfChanged. Screen views and the
 * forgot-password tap are reported to the anonymous tracker.
 */
package com.brinolix.opsgenie.ui.screens.login.enterpassword

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.ui
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentLoginEnterPasswordBinding
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton
import com.brinolix.opsgenie.ui.screens.login.BaseLoginFragment
import com.brinolix.opsgenie.util.extentions.addWatcher
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.opsgenie.util.extentions.updateEnable
import com.brinolix.opsgenie.util.extentions.updateVisibility
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import javax.inject.Inject

class LoginEnterPasswordFragment :
    BaseLoginFragment(R.layout.fragment_login_enter_password) {

    @Inject
    lateinit var opsgenieAnonymousTracker: OpsgenieAnonymousTracker

    override val shouldOpenKeyboardAfterAnimFinished: Boolean
        get() = true

    private val binding: FragmentLoginEnterPasswordBinding by FragmentViewBindingDelegate(
        FragmentLoginEnterPasswordBinding::class.java,
        this
    )

    init {
        // The render block is registered at construction, but its providers are lambdas, so the
        // state flow and the binding are read only when rendering runs, not here.
        stateGenieFragmentRender(
            flowProvider = { viewModel.state() },
            viewBindingProvider = { binding }
        ) {
            listenTo { email }.update { email -> binding.textViewEmail.setTextIfChanged(email) }
            listenTo { customerName }.update { customerName ->
                binding.textViewCustomer.setTextIfChanged(customerName)
                // The container is shown only when the trimmed name is non-empty, so a name of "
                // " hides it.
                binding.customerContainer.updateVisibility(
                    customerName.trim().isNotEmpty(), customerName.trim().isNotEmpty()
                )
            }
            listenTo { password }.update { password ->
                binding.editTextPassword.setTextIfChanged(password)
                // Next stays disabled until the password has at least one character; a single
                // space counts.
                binding.buttonNextLogin.isEnabled = password.isNotEmpty()
            }
            listenTo { loginStatus }.update { loginStatus ->
                binding.editTextPassword.updateEnable(loginStatus != LoadableStatus.LOADING)
                binding.buttonNextLogin.buttonState = (
                    when (loginStatus) {
                        LoadableStatus.LOADING -> AtlassianButton.ButtonState.PROGRESS
                        LoadableStatus.SUCCESS -> AtlassianButton.ButtonState.NORMAL
                        LoadableStatus.FAILURE -> AtlassianButton.ButtonState.NORMAL
                    }
                )
            }
        }
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        with(binding) {
            // Posting defers focus and the font and gravity changes until the root's message queue
            // runs them, after the view has been set up.
            root.post {
                editTextPassword.requestFocus()
                editTextPassword.internalTextInputEditText.typeface =
                    Typeface.create("sans-serif", Typeface.NORMAL)
                editTextPassword.internalTextInputEditText.gravity = Gravity.CENTER
            }
            addWatchers()
            setClickListeners()
        }
    }


    override fun logScreen() {
        opsgenieAnonymousTracker.trackScreen(AnalyticScreenType.LoginEnterPassword)
    }

    private fun addWatchers() {
        binding.editTextPassword.addWatcher {
            // Every edit sends the full current text, so the view model always has the latest
            // value.
            onTextChanged { text, _, _, _ ->
                viewModel.onPasswordChanged(text)
            }
        }

    }

    private fun setClickListeners() {
        binding.buttonNextLogin.setOnClickListener { viewModel.onLoginButtonClicked() }
        binding.emailContainer.setOnClickListener { viewModel.onEditEmailClicked() }
        binding.customerContainer.setOnClickListener { viewModel.onEditCustomerNameClicked() }
        // The view model is notified first, then a button click with id forgotPassword is recorded
        // on this screen.
        binding.buttonForgotPassword.setOnClickListener {
            viewModel.onForgotPassword()
            opsgenieAnonymousTracker.ui {
                at { AnalyticScreenType.LoginEnterPassword }
                    .did { AnalyticActionType.Click.a(AnalyticSubjectType.Button).withId("forgotPassword") }
            }
        }
    }
}
