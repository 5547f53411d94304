/*
 * Hosts account switching as a transparent step that opens an account sheet and returns a result
 * to its caller. Dependencies are injected before super.onCreate, so the view model factory is
 * ready before the state and event bindings first read the view model. One-off events from the
 * view model drive the flow: show the account list sheet, ask whether to end picture-in-picture
 * for a chosen customer, or finish with a result. Cancelling the sheet finishes the activity, and
 * the view model's ongoingRequest flag toggles a blocking progress dialog.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.activity.BaseActivity
import com.brinolix.opsgenie.base.internal.ui.activity.showHideBlockingProgressDialog
import com.brinolix.opsgenie.base.util.binding.ActivityViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.databinding.ActivitySwitchAccountBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.util.extentions.injectAuthenticated
import com.brinolix.stategeniebindings.activity.stateGenieActivityRender
import com.brinolix.stategeniebindings.activity.stateGenieEvents

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

class SwitchAccountActivity :
    BaseActivity(R.layout.activity_switch_account),
    HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    private val binding by ActivityViewBindingDelegate(ActivitySwitchAccountBinding::class.java)
    /**
     * Lazily built with the injected factory, so it must not be touched before injectAuthenticated
     * has run in onCreate.
     */
    internal val viewModel: SwitchAccountViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so injected fields exist before any restored fragment or view
        // model access can need them.
        injectAuthenticated()
        super.onCreate(savedInstanceState)
        // A restored account sheet loses its cancel callback, so attach it again.
        (supportFragmentManager.findFragmentByTag("switch_account") as? SwitchAccountDialogFragment)
            ?.onCancelCallback = { finish() }
        // Open without a transition animation
        overridePendingTransition(0, 0)
    }

    override fun onPause() {
        super.onPause()
        // Also suppresses the transition animation when the activity is left.
        overridePendingTransition(0, 0)
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.SwitchAccount.screenName)
    }

    private fun showAccountList() {
        // This tag must match the one looked up in onCreate, or the cancel callback is not
        // restored after recreation.
        showDialogFragmentSafely("switch_account") {
            SwitchAccountDialogFragment
                .newInstance()
                .apply { onCancelCallback = { finish() } }
        }
    }

    private fun showConfirmationDialogForEndingPiP(
        customerId: String
    ) {
        MaterialDialog(this).showSafely {
            title(R.string.logout_warning_twilio_pip)

            // The customer id is handed back so the view model can continue switching to that
            // account.
            positiveButton(R.string.ok) { viewModel.onUserConfirmedEndingPiP(customerId) }
            negativeButton(R.string.dialog_cancel) { viewModel.onUserDeniedEndingPiP() }
        }
    }

    /**
     * Supplies the injector that this activity's fragments, such as the account sheet, are
     * injected from.
     */
    override fun androidInjector() = androidInjector

    companion object {
        /**
         * Extra key under which an error message is returned to the caller.
         */
        val RESULT_ERROR_MESSAGE = "SwitchAccountActivity.result_error_message"
        fun newIntent(context: Context) = Intent(context, SwitchAccountActivity::class.java)
    }

    init {
        // Registered in init, before onCreate, and the lambdas read the view model only once
        // events start flowing.
        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                is SwitchAccountViewModel.SwitchAccountEvent.NavigateToBack -> {
                    // The result is RESULT_OK either way, so callers tell failure apart by this
                    // extra: a null errorMessage sends no data Intent, while a message such as
                    // "expired" sends an Intent carrying it.
                    setResult(Activity.RESULT_OK, event.errorMessage?.let {
                        Intent().apply {
                            putExtra(RESULT_ERROR_MESSAGE, it)
                        }
                    })
                    finish()
                }
                SwitchAccountViewModel.SwitchAccountEvent.ShowAccountList -> showAccountList()
                is SwitchAccountViewModel.SwitchAccountEvent.ShowConfirmationDialogForEndingPiP -> showConfirmationDialogForEndingPiP(
                    event.customerId
                )
            }.exhaustive
        }

        stateGenieActivityRender({ viewModel.state() }, { binding }) {
            // While ongoingRequest is true, a blocking progress dialog stays on screen, and it is
            // hidden when the flag turns false.
            listenTo { ongoingRequest }.update { showHideBlockingProgressDialog(it) }
        }
    }
}
