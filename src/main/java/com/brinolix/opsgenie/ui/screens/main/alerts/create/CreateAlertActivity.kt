/*
 * Hosts the form for creating an alert. In the init block it subscribes to the view model's
 * one-time events and binds each view in the layout to a slice of the view model's state through
 * selector/setup pairs. The internal show...Dialog methods each read the current state with
 * withState and open a dialog built from it; three of them also register a fragment result
 * listener that passes the user's choice back. Back navigation does nothing while user interaction
 * is disabled, and it asks for confirmation before a non-empty form is discarded.
 * injectAuthenticated runs before super.onCreate, so the lateinit fields are set before the base
 * class or anything else reads them.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.activity.BaseActivity
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.ActivityViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.ui.screens.main.alerts.common.AlertsAnalyticTracker
import com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties.ExtraPropertiesDialogFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration.SelectApiIntegrationDialogFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.addTagRemovedListener
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import com.brinolix.opsgenie.util.getRequestKeyNameFor
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.injectAuthenticated
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.updateStatusBar
import com.brinolix.stategeniebindings.activity.stateGenieActivityRender
import com.brinolix.stategeniebindings.activity.stateGenieEvents
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class CreateAlertActivity :
    BaseActivity(R.layout.activity_create_alert), HasAndroidInjector {

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var alertsAnalyticTracker: AlertsAnalyticTracker

    /**
     * Returns the injected dispatcher, so fragments hosted here, such as the selection dialogs,
     * can be injected through HasAndroidInjector.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private val binding: ActivityCreateAlertBinding by ActivityViewBindingDelegate(ActivityCreateAlertBinding::class.java)

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    /**
     * Created lazily with the injected factory. Reading it before injectAuthenticated has run
     * would touch the uninitialised lateinit viewModelFactory and throw.
     */
    internal val viewModel: CreateAlertViewModel by viewModels { viewModelFactory }

    init {
        // Runs at construction, before injection. The view model is therefore passed as a lambda
        // and not read directly here, because reading it now would fail.
        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                is CreateAlertEvent.AlertCreateSuccess -> {
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                CreateAlertEvent.HideKeyboard -> {
                    KeyboardUtil.hideKeyboard(this@CreateAlertActivity)
                }
            }.exhaustive
        }

        // Inside the render block `this` is the render scope, which is passed as the first
        // argument to most setups. This alias keeps a reference to the activity itself.
        val activity = this
        stateGenieActivityRender({ viewModel.state() }, { binding }) {
            view(MessageEditTextGetter).setup(MessageFieldSetup(this, activity))
            view(AliasEditTextSelector).setup(AliasFieldSetup(this, activity))
            view(DescriptionEditTextSelector).setup(DescriptionFieldSetup(this, activity))
            view(EntityEditTextSelector).setup(EntityInputRenderer(this, activity))
            view(PriorityTextViewSelector).setup(PriorityTextBinder(this, activity))
            view(ApiIntegrationTextSelector).setup(ApiIntegrationTextBinder(this, activity))
            // The responders input is wired inline. Removing a tag goes to
            // RecipientRemovedHandler, and the view is refreshed whenever the recipients state
            // changes.
            view(RespondersInputSelector).setup {
                addTagRemovedListener(RecipientRemovedHandler(activity))
                listenTo(RecipientsStateSelector).update(RecipientsUpdater)
            }
            view(TagsInputSelector).setup(TagsInputRenderer(this, activity))
            view(ActionsInputSelector).setup(ActionsInputRenderer(this, activity))
            view(ExtrasInputSelector).setup(ExtrasTagGroupBinder16(this, activity))
            // The actions container is shown or hidden according to CustomActionVisibleSelector
            // instead of being set up once.
            view(ActionsContainerSelector).listenTo(CustomActionVisibleSelector).update(VisibilityUpdater)
            view(AddRespondersButtonGetter).setup(RespondersButtonClickBinder(activity))
            view(AddTagsButtonGetter).setup(AddTagsButtonClickBinder(activity))
            view(AddActionsButtonGetter).setup(AddActionsButtonClickBinder(activity))
            view(AddExtrasButtonGetter).setup(ExtrasButtonClickBinder(activity))
            view(CreateAlertButtonGetter).setup(CreateAlertButtonRenderer(this, activity))
            // This view's visibility follows the userInteractionEnabled flag, the same flag that
            // onBackPressed checks.
            view(UserInteractionDisableViewGetter).listenTo(UserInteractionEnabledGetter).update(ViewVisibilitySetter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectAuthenticated()

        super.onCreate(savedInstanceState)

        setUpToolbar()
        with(binding) {
            // Initial focus goes to the container, not to one of the input fields.
            containerLayout.requestFocus()
            // The line under the toolbar is shown or hidden depending on the scroll position of
            // the content.
            contentScrollView.changeVisibilityOfViewByScroll(viewToolbarLine)
        }
    }

    internal fun showApiIntegrationDialog() {
        viewModel.withState { state ->
            showDialogFragmentSafely("select_api_integration") {
                ApiIntegrationDialogFactory(state)()
            }
            // Registering with this activity as lifecycle owner ties the listener to the
            // activity's lifecycle. Registering again for the same key replaces the earlier
            // listener, so opening the dialog repeatedly does not stack listeners. The key must
            // match the one the dialog uses for its result.
            supportFragmentManager.setFragmentResultListener(
                SelectApiIntegrationDialogFragment::class.getRequestKeyNameFor(""),
                this,
                ApiIntegrationResultListener(SelectApiIntegrationDialogFragment::class, this)
            )
        }
    }

    internal fun showResponderSelectDialog() {
        viewModel.withState { state ->
            showDialogFragmentSafely("select_recipient_responder_select") {
                ResponderDialogProvider(state)()
            }
            supportFragmentManager.setFragmentResultListener(
                SelectRecipientDialogFragment::class.getRequestKeyNameFor(""),
                this,
                ResponderResultListener(SelectRecipientDialogFragment::class, this)
            )
        }
    }

    internal fun showExtrasDialog() {
        viewModel.withState { state ->
            showDialogFragmentSafely("ExtraPropertiesDialog") {
                ExtraPropertiesDialogProvider(state)()
            }
            supportFragmentManager.setFragmentResultListener(
                ExtraPropertiesDialogFragment::class.getRequestKeyNameFor(""),
                this,
                ExtrasResultListener(ExtraPropertiesDialogFragment::class, this)
            )
        }
    }

    /**
     * No result listener is registered here. The factory receives the activity itself instead.
     */
    internal fun showAddTagsDialog() {
        viewModel.withState { state ->
            showDialogFragmentSafely("tags_input_create_alert_add_tags") {
                AddTagsDialogFactory(state, this@CreateAlertActivity)()
            }
        }
    }

    internal fun showAddActionsDialog() {
        viewModel.withState { state ->
            showDialogFragmentSafely("tags_input_create_alert_add_actions") {
                AddActionsDialogFactory(state, this@CreateAlertActivity)()
            }
        }
    }

    internal fun showPriorityDialog() {
        viewModel.withState { state ->
            val selectedIndex = Priority.values().indexOf(state.priority)
            MaterialDialog(binding.root.context).showSafely(
                PriorityDialogSetup(
                    selectedIndex,
                    this@CreateAlertActivity
                )
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the toolbar's close icon set in setUpToolbar. The method returns true for every
        // item, so every menu selection is treated as handled.
        if (item.itemId == android.R.id.home) {
            alertsAnalyticTracker.trackAlertCreateCancelUIEvent()

            finish()
        }
        return true
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // While user interaction is disabled, a back press is ignored entirely.
        if (viewModel.state().value.userInteractionEnabled) {
            if (!viewModel.isFormEmpty()) {
                MaterialDialog(this).showSafely {
                    title(R.string.discard_warning_alert_create)

                    // Discard hands control to BackPressedDialogCallback. onBackPressedConfirmed
                    // gives it a way to reach the default back behaviour.
                    positiveButton(text = "Discard", click = BackPressedDialogCallback(this@CreateAlertActivity))
                    negativeButton(text = "Keep editing")
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Calls the superclass directly, skipping the emptiness check and the dialog in onBackPressed.
     * Without this, confirming would just open the dialog again.
     */
    internal fun onBackPressedConfirmed() {
        super.onBackPressed()
    }

    /**
     * Records the screen with the error logger and also reports it to the alerts analytics
     * tracker.
     */
    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.CreateAlert.screenName)
        alertsAnalyticTracker.trackAlertCreateScreen()
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        // The title is left empty, so the toolbar shows only the close icon.
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        updateStatusBar(true)
        binding.toolbar.setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
        // The status bar takes the dialog-screen background colour from the theme, after
        // updateStatusBar has run.
        window.statusBarColor = getColorFromAttr(R.attr.colorBackgroundScreenDialog)
    }

    companion object {
        const val REQUEST_CODE = 34

        /**
         * Builds an explicit intent with no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, CreateAlertActivity::class.java)
        }
    }
}
