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

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private val binding: ActivityCreateAlertBinding by ActivityViewBindingDelegate(ActivityCreateAlertBinding::class.java)

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    internal val viewModel: CreateAlertViewModel by viewModels { viewModelFactory }

    /**
     * Renderers and event handlers are registered at construction but only read viewModel and
     * binding through provider lambdas, so neither is touched before onCreate has injected the
     * factory and inflated the layout.
     */
    init {
        val owner = this

        stateGenieEvents(
            owner,
            eventsProvider = { viewModel.singleTimeEvents() }
        ) { event ->
            when (event) {
                is CreateAlertEvent.AlertCreateSuccess -> {
                    // Only a successful create reports RESULT_OK; every other way out leaves the
                    // default cancelled result for the caller.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                CreateAlertEvent.HideKeyboard -> {
                    KeyboardUtil.hideKeyboard(owner)
                }
            }.exhaustive
        }

        stateGenieActivityRender(
            owner,
            stateProvider = { viewModel.state() },
            bindingProvider = { binding }
        ) {
            view(ActivityCreateAlertBinding::priorityValueTextView).setup { textView ->
                textView.setOnClickListener {
                    // Priority cannot be picked while responder interpolation is on, nor while
                    // user interaction is disabled.
                    if (state.userInteractionEnabled && !state.responderInterpolationEnabled) {
                        showPriorityDialog()
                    }
                }
            }
            view(ActivityCreateAlertBinding::priorityLayout).setup {
                it.setOnClickListener {
                    if (state.userInteractionEnabled && !state.responderInterpolationEnabled) {
                        showPriorityDialog()
                    }
                }
            }
            view(ActivityCreateAlertBinding::katTextView).setup { textView ->
                textView.isEnabled =
                    state.userInteractionEnabled && !state.responderInterpolationEnabled && !state.isKatAddOrEditLoading
                textView.setOnClickListener {
                    if (state.userInteractionEnabled && !state.responderInterpolationEnabled && !state.isKatAddOrEditLoading) {
                        // The same field opens a different picker depending on the integration
                        // type, and each picker delivers its result through its own listener.
                        if (state.integration.isApiIntegration) {
                            showApiIntegrationDialog()
                        } else {
                            showResponderSelectDialog()
                        }
                    }
                }
            }
            view(ActivityCreateAlertBinding::titleTextView).setup { titleEditText ->
                titleEditText.isEnabled =
                    state.userInteractionEnabled && !state.isTitleOrDescriptionLoading
                // A null Editable is sent to the view model as an empty title.
                titleEditText.doAfterTextChanged { text ->
                    viewModel.onTitleChanged(text?.toString().orEmpty())
                }
            }
            view(ActivityCreateAlertBinding::actionsAddChipView).setup {
                it.setOnClickListener {
                    if (state.userInteractionEnabled && !state.isActionsLoading) {
                        showAddActionsDialog()
                    }
                }
            }
            view(ActivityCreateAlertBinding::tagsAddChipView).setup {
                it.setOnClickListener {
                    if (state.userInteractionEnabled && !state.isTagsLoading) {
                        showAddTagsDialog()
                    }
                }
            }
            view(ActivityCreateAlertBinding::actionTextView).setup {
                it.setOnClickListener {
                    if (state.userInteractionEnabled && !state.isActionsLoading) {
                        showAddActionsDialog()
                    }
                }
            }
            view(ActivityCreateAlertBinding::tagTextView).setup {
                it.setOnClickListener {
                    if (state.userInteractionEnabled && !state.isTagsLoading) {
                        showAddTagsDialog()
                    }
                }
            }
            view(ActivityCreateAlertBinding::extratPropertiesTextView).setup {
                it.setOnClickListener {
                    if (state.userInteractionEnabled && !state.isCustomPropertiesLoading) {
                        showExtrasDialog()
                    }
                }
            }
            view(ActivityCreateAlertBinding::katTitleTextView)
                .listenTo { it.integration.titleId }
                .update { textView, titleId -> textView.setText(titleId) }
            view(ActivityCreateAlertBinding::titleLayout).setup {
                it.setOnClickListener {
                    if (state.userInteractionEnabled && !state.isTitleOrDescriptionLoading) {
                        binding.titleTextView.requestFocus()
                    }
                }
            }
            view(ActivityCreateAlertBinding::priorityValueTextView)
                .listenTo { it.priority.priorityName }
                .update { textView, priorityName -> textView.text = priorityName }
            view(ActivityCreateAlertBinding::containerLayout).setup {
                it.setOnClickListener {
                    if (state.userInteractionEnabled) {
                        KeyboardUtil.hideKeyboard(this@CreateAlertActivity)
                    }
                }
            }
            view(ActivityCreateAlertBinding::tagsLayout).setup {
                it.setOnClickListener { showAddTagsDialog() }
            }
            view(ActivityCreateAlertBinding::actionsLayout).setup {
                it.setOnClickListener { showAddActionsDialog() }
            }
            view(ActivityCreateAlertBinding::customPropertiesLayout).setup {
                it.setOnClickListener { showExtrasDialog() }
            }
            view(ActivityCreateAlertBinding::priorityTitleTextView).setup {
                it.setOnClickListener { showPriorityDialog() }
            }
        }
    }

    /**
     * Injection runs before super.onCreate because super.onCreate can restore fragments, which
     * request their injector from androidInjector, and viewModel needs viewModelFactory set before
     * its first access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectAuthenticated()

        super.onCreate(savedInstanceState)

        setUpToolbar()
        with(binding) {
            // Focus starts on the container rather than on the title input.
            containerLayout.requestFocus()
            contentScrollView.changeVisibilityOfViewByScroll(viewToolbarLine)
        }
    }

    internal fun showApiIntegrationDialog() {
        viewModel.withState { state ->
            showDialogFragmentSafely("select_api_integration") {
                buildApiIntegrationDialog(state)
            }
            // The listener is registered after the dialog is requested, with this activity as
            // lifecycle owner; registering again for the same request key replaces the earlier
            // listener instead of adding a second one.
            supportFragmentManager.setFragmentResultListener(
                getRequestKeyNameFor(SelectApiIntegrationDialogFragment::class, ""),
                this,
                apiIntegrationResultListener(SelectApiIntegrationDialogFragment::class, this)
            )
        }
    }

    internal fun showResponderSelectDialog() {
        viewModel.withState { state ->
            showDialogFragmentSafely("select_recipient_responder_select") {
                buildResponderSelectDialog(state)
            }
            supportFragmentManager.setFragmentResultListener(
                getRequestKeyNameFor(SelectRecipientDialogFragment::class, ""),
                this,
                responderResultListener(SelectRecipientDialogFragment::class, this)
            )
        }
    }

    internal fun showExtrasDialog() {
        viewModel.withState { state ->
            showDialogFragmentSafely("ExtraPropertiesDialog") {
                buildExtrasDialog(state)
            }
            supportFragmentManager.setFragmentResultListener(
                getRequestKeyNameFor(ExtraPropertiesDialogFragment::class, ""),
                this,
                extrasResultListener(ExtraPropertiesDialogFragment::class, this)
            )
        }
    }

    internal fun showAddTagsDialog() {
        viewModel.withState { state ->
            showDialogFragmentSafely("tags_input_create_alert_add_tags") {
                buildAddTagsDialog(state, this@CreateAlertActivity)
            }
        }
    }

    internal fun showAddActionsDialog() {
        viewModel.withState { state ->
            showDialogFragmentSafely("tags_input_create_alert_add_actions") {
                buildAddActionsDialog(state, this@CreateAlertActivity)
            }
        }
    }

    internal fun showPriorityDialog() {
        viewModel.withState { state ->
            val selectedIndex = Priority.values().indexOf(state.priority)
            MaterialDialog(binding.root.context).showSafely(
                priorityDialogContent(
                    selectedIndex,
                    this@CreateAlertActivity
                )
            )
        }
    }

    /**
     * Every menu item is reported as handled. The toolbar close icon logs a cancel event and
     * finishes without the discard prompt that back press shows.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            alertsAnalyticTracker.trackAlertCreateCancelUIEvent()

            finish()
        }
        return true
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // While user interaction is disabled, the back press is swallowed and the screen stays
        // open.
        if (viewModel.state().value.userInteractionEnabled) {
            // An empty form closes at once; otherwise the user must confirm discarding the input.
            if (!viewModel.isFormEmpty()) {
                MaterialDialog(this).showSafely {
                    title(R.string.discard_warning_alert_create)

                    // The confirm path calls the superclass directly so it does not re-enter this
                    // override and show the dialog again.
                    positiveButton(text = "Discard") { super.onBackPressed() }
                    negativeButton(text = "Keep editing")
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.CreateAlert.screenName)
        alertsAnalyticTracker.trackAlertCreateScreen()
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            // The empty title hides the default activity label; the home item is drawn with the
            // close icon and handled in onOptionsItemSelected.
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        updateStatusBar(true)
        binding.toolbar.setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
        window.statusBarColor = getColorFromAttr(R.attr.colorBackgroundScreenDialog)
    }

    companion object {
        const val REQUEST_CODE = 34

        fun newIntent(context: Context): Intent {
            return Intent(context, CreateAlertActivity::class.java)
        }
    }
}
