/*
 * Runs the login step where the user types a customer name, wiring view-model state to the views.
 * The render block registered in init sends each edit to viewModel.onCustomerNameChanged and feeds
 * customerName back into the field and the Next button's enabled state. authTypeStatus locks the
 * field and shows button progress while loading. setUpUi focuses the field and makes the email row
 * trigger onEditEmailClicked.
 */
package com.brinolix.opsgenie.ui.screens.login.entercustomer

import android.os.Bundle
import android.view.Gravity
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentLoginEnterCustomerBinding
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton
import com.brinolix.opsgenie.ui.screens.login.BaseLoginFragment
import com.brinolix.opsgenie.util.extentions.addWatcher
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.opsgenie.util.extentions.updateEnable
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import javax.inject.Inject

internal class LoginEnterCustomerFragment :
    BaseLoginFragment(R.layout.fragment_login_enter_customer) {

    /**
     * Resolved through the fragment's view, so it is only usable while that view exists.
     */
    private val binding: FragmentLoginEnterCustomerBinding by FragmentViewBindingDelegate(
        FragmentLoginEnterCustomerBinding::class.java,
        this
    )

    @Inject
    lateinit var opsgenieAnonymousTracker: OpsgenieAnonymousTracker

    init {
        // The first lambda supplies the state stream and the second the binding used by every view
        // { } lookup below.
        stateGenieFragmentRender(
            { viewModel.state() },
            { binding }
        )  {
            view { editTextCustomer }.setup {
                addWatcher {
                    onTextChanged { text, _, _, _ ->
                        viewModel.onCustomerNameChanged(text)
                    }
                }
                internalTextInputEditText.gravity = Gravity.CENTER
                listenTo { customerName }
                    .update {
                        // Edits round-trip through the view model and come back here, so the field
                        // shows whatever customerName the state holds.
                        setTextIfChanged(it)
                    }
            }
            view { buttonNextLogin }.setup {
                setOnClickListener {
                    viewModel.onNextButtonClickedOnEnterCustomerName()
                }
                listenTo { customerName }.update {
                    // A whitespace-only name trims to empty, so "   " keeps Next disabled.
                    isEnabled = it.trim().isNotEmpty()
                }
            }
            listenTo { email }.update {
                binding.textViewEmail.text = it
            }
            listenTo { authTypeStatus }.update {
                // The field is locked only during LOADING, and both SUCCESS and FAILURE unlock it
                // again.
                binding.editTextCustomer.updateEnable(it != LoadableStatus.LOADING)
                // Written as an exhaustive when, so a new LoadableStatus value must be given a
                // button state here.
                binding.buttonNextLogin.buttonState = when (it) {
                    LoadableStatus.LOADING -> AtlassianButton.ButtonState.PROGRESS
                    LoadableStatus.SUCCESS -> AtlassianButton.ButtonState.NORMAL
                    LoadableStatus.FAILURE -> AtlassianButton.ButtonState.NORMAL
                }
            }
        }
    }

    override val shouldOpenKeyboardAfterAnimFinished: Boolean = true

    override fun setUpUi(savedInstanceState: Bundle?) {
        with(binding) {
            // Posting defers the focus request until the view hierarchy has run its pending layout
            // work.
            root.post{
                editTextCustomer.requestFocus()
            }
        }
        setClickListeners()
    }

    override fun logScreen() {
        opsgenieAnonymousTracker.trackScreen(AnalyticScreenType.LoginEnterCustomerName)
    }
    private fun setClickListeners(){
        binding.emailContainer.setOnClickListener {
            viewModel.onEditEmailClicked()
        }
    }
}
