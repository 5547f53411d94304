/*
 * Runs a two-step incident creation screen: it renders a view model's state into a toolbar, a
 * fragment container and a create button, and reacts to the view model's one-shot events. The
 * single step value drives the toolbar icon and title, the button label and which fragment fills
 * the container, so these stay in sync. Button clicks, toolbar navigation and back presses all go
 * to the view model, which decides whether to advance, go back, close or ask for confirmation. The
 * activity finishes only in response to those events.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.activity.BaseActivity
import com.brinolix.opsgenie.base.util.binding.ActivityViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.databinding.ActivityCreateIncidentBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.model.IncidentTemplate
import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.IncidentDefinitionFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.ResponderSelectFragment
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.injectAuthenticated
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.opsgenie.util.extentions.safeCommit
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.updateStatusBar
import com.brinolix.stategeniebindings.activity.stateGenieActivityRender
import com.brinolix.stategeniebindings.activity.stateGenieEvents
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class CreateIncidentActivity : BaseActivity(R.layout.activity_create_incident), HasAndroidInjector {

    companion object {
        /**
         * Callers can start this screen for a result with this code; RESULT_OK is set only on a
         * CreateSuccess event.
         */
        const val REQUEST_CODE = 18

        private val EXTRA_INCIDENT_TEMPLATE = generateExtraKey("incident_template")

        /**
         * The template extra is added only when one is given, so incidentTemplate returns null for
         * a plain start.
         */
        fun newIntent(context: Context, incidentTemplate: IncidentTemplate? = null): Intent {
            val intent = Intent(context, CreateIncidentActivity::class.java)
            if (incidentTemplate != null) {
                intent.putExtra(EXTRA_INCIDENT_TEMPLATE, incidentTemplate)
            }
            return intent
        }
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    private val binding by ActivityViewBindingDelegate(ActivityCreateIncidentBinding::class.java)

    /**
     * viewModelFactory is a lateinit field, so the view model must not be first read before
     * injection fills it in.
     */
    private val viewModel by viewModels<CreateIncidentViewModel> { viewModelFactory }

    init {
        // State and binding are passed as lambdas, so each update reads the current state and the
        // current binding.
        stateGenieActivityRender({ viewModel.state() }, { binding }) {
            view { toolbar }.setup {
                listenTo { step }
                    .update {
                        when (it) {
                            CreateIncidentStep.DEFINITION -> {
                                setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
                                setTitle(R.string.CREATE_INCIDENT)
                            }
                            CreateIncidentStep.RESPONDERS -> {
                                setIcon(R.drawable.ic_arrow_back, R.attr.colorToolbarIcon)
                                setTitle(R.string.RESPONDER_SELECT)
                            }
                        }
                    }

                // Routing the toolbar icon through onBackPressed gives the close and arrow icons
                // the same view-model decision as the system back button.
                setNavigationOnClickListener { onBackPressed() }
                updateStatusBar(true)
                window.statusBarColor = getColorFromAttr(R.attr.colorBackgroundScreenDialog)
            }

            // A step change also swaps the fragment in the container. See
            // executeFragmentTransactions for which changes actually commit a transaction.
            listenTo { step }
                .update {
                    executeFragmentTransactions(it)
                }

            view { createButton }.setup {
                listenTo { isCreateButtonEnabled }
                    .update {
                        isEnabled = it
                    }

                listenTo { step }
                    .update {
                        text = when (it) {
                            CreateIncidentStep.DEFINITION -> "Next"
                            CreateIncidentStep.RESPONDERS -> "Create"
                        }
                    }

                onClick { viewModel.nextButtonClick() }
            }
        }

        // Single-time events are consumed once, so a success or close is not replayed when state
        // is rendered again.
        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when {
                event is CreateIncidentEvent.CreateSuccess -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                event == CreateIncidentEvent.Close -> {
                    finish()
                }

                event == CreateIncidentEvent.CloseConfirmation -> {
                    // Discard finishes directly without going back through the view model. Keep
                    // editing only dismisses the dialog.
                    MaterialDialog(this).showSafely {
                        title(R.string.discard_warning_incident_create)
                        positiveButton(text = "Discard") { finish() }
                        negativeButton(text = "Keep editing")
                    }
                }
            }
        }
    }

    override fun androidInjector() = androidInjector

    /**
     * The intent is read on every access, so each call returns the extra as the intent currently
     * holds it.
     */
    val incidentTemplate: IncidentTemplate?
        get() = if (intent.hasExtra(EXTRA_INCIDENT_TEMPLATE)) {
            intent.getParcelableExtra<IncidentTemplate>(EXTRA_INCIDENT_TEMPLATE)
        } else {
            null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because fragments restored there may ask this
        // activity's androidInjector for their dependencies.
        injectAuthenticated()
        super.onCreate(savedInstanceState)
    }

    private fun commitIncidentDefinitionFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, IncidentDefinitionFragment(), "incident_definition")
            .safeCommit()
    }

    private fun commitResponderSelectFragment() {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.enter, 0)
            .replace(R.id.fragment_container, ResponderSelectFragment(), "responder_select")
            .safeCommit()
    }

    /**
     * Acts only when the container does not already hold the step's fragment. For example,
     * DEFINITION with an IncidentDefinitionFragment already shown matches no branch and does
     * nothing, so an unchanged step never recreates the fragment.
     */
    private fun executeFragmentTransactions(step: CreateIncidentStep) {
        when (step) {
            CreateIncidentStep.DEFINITION -> {
                when (supportFragmentManager.findFragmentById(R.id.fragment_container)) {
                    null -> {
                        commitIncidentDefinitionFragment()
                    }
                    is ResponderSelectFragment -> {
                        // Going back from responders uses only an exit animation on the leaving
                        // ResponderSelectFragment, which mirrors the enter-only animation used
                        // going forward.
                        supportFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(0, R.anim.pop_exit)
                            .replace(R.id.fragment_container, IncidentDefinitionFragment(), "incident_definition")
                            .safeCommit()
                    }
                }
            }
            CreateIncidentStep.RESPONDERS -> {
                when (supportFragmentManager.findFragmentById(R.id.fragment_container)) {
                    // With an empty container on the RESPONDERS step, the definition fragment is
                    // committed first, then replaced by the responder fragment. Both fragments go
                    // into the same container.
                    null -> {
                        commitIncidentDefinitionFragment()
                        commitResponderSelectFragment()
                    }
                    is IncidentDefinitionFragment -> {
                        commitResponderSelectFragment()
                    }
                }
            }
        }
    }

    /**
     * Returns true for every item, so no menu item falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Deliberately does not call super, so back never closes the screen directly. Closing happens
     * only through Close or CloseConfirmation events.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    /**
     * Records the screen under the CreateIncident analytic screen name.
     */
    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.CreateIncident.screenName)
    }
}
