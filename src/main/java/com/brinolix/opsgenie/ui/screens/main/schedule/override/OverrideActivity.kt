/*
 * Runs a multi-step flow for adding a schedule override, showing one fragment per step in a single
 * container. It renders OverrideViewModel state: the toolbar title and navigation icon follow
 * currentStep and initialStep. When the step changes, the fragment is replaced with a slide
 * animation chosen by comparing the new step with the last rendered step held in oldStep. Back
 * presses, including the toolbar home button, go to the view model, and its single-time events
 * either close the activity or set RESULT_OVERRIDE and finish.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.activity.BaseActivity
import com.brinolix.opsgenie.base.util.binding.ActivityViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.databinding.ActivityOverrideBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.model.OnCallIntervalSchedule
import com.brinolix.opsgenie.ui.screens.main.schedule.override.rotations.OverrideRotationsFragment
import com.brinolix.opsgenie.ui.screens.main.schedule.override.selectschedule.OverrideSelectScheduleFragment
import com.brinolix.opsgenie.ui.screens.main.schedule.override.startenddate.OverrideStartEndDatesFragment
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.injectAuthenticated
import com.brinolix.opsgenie.util.extentions.safeCommit
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.updateStatusBar
import com.brinolix.stategeniebindings.activity.stateGenieActivityRender
import com.brinolix.stategeniebindings.activity.stateGenieEvents
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class OverrideActivity : BaseActivity(R.layout.activity_override), HasAndroidInjector {

    /**
     * Last step whose fragment was committed. It is null until the first render, so the first
     * fragment is shown without a custom animation.
     */
    private var oldStep: OverrideStep? = null

    /**
     * Read from the intent on every access. It is null when the activity was started with the
     * context-only newIntent.
     */
    val schedule
        get() = intent.getParcelableExtra<ScheduleIdName?>(EXTRA_SCHEDULE)

    private val viewModel: OverrideViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    private val binding: ActivityOverrideBinding by ActivityViewBindingDelegate(ActivityOverrideBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields, including the factory behind
        // the lazy viewModel, are set before the base class's creation steps run.
        injectAuthenticated()
        super.onCreate(savedInstanceState)
    }

    override fun logScreen() {
        // The scheduleId entry is removed by filterNotNullValues when no schedule was passed, so
        // the screen is recorded without it.
        errorEventLogger.recordScreen(
            AnalyticScreenType.AddOverride.screenName, mapOf(
                "scheduleId" to schedule?.id,
            ).filterNotNullValues()
        )
    }

    init {
        // Registered in init, before onCreate. The lambdas put off reading viewModel and binding
        // until rendering actually happens.
        stateGenieActivityRender({ viewModel.state() }, { binding }) {
            view { toolbar }.setup {
                setSupportActionBar(binding.toolbar)
                title = ""
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowHomeEnabled(true)
                updateStatusBar(true)
                window.statusBarColor = getColorFromAttr(R.attr.colorBackgroundScreenDialog)
                // Overrides the empty title set during setup whenever currentStep changes.
                this.listenTo { currentStep }.update { step ->
                    title = when (step) {
                        OverrideStep.Schedules -> "Select Schedule"
                        OverrideStep.DateTime -> "Start & End Times"
                        OverrideStep.Rotations -> "Add Override"
                    }
                }
            }
            // Shows a close icon while the user is still on the step the flow started with, and a
            // back arrow on any later step. For example, a flow that starts at DateTime shows the
            // close icon there and the back arrow on Rotations.
            listenTo { initialStep to currentStep }.update { (initialStep, currentStep) ->
                if (currentStep == initialStep) {
                    binding.toolbar.setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
                } else {
                    binding.toolbar.setIcon(R.drawable.ic_arrow_back, R.attr.colorToolbarIcon)
                }
            }
            listenTo { currentStep }.update { newStep ->
                val step = oldStep
                supportFragmentManager.beginTransaction().apply {
                    // Slide direction follows whether the user moves back or forward through the steps
                    if (step != null) {
                        // A higher ordinal on the old step counts as moving backward, so the new
                        // fragment enters from the left. An equal or lower ordinal slides it in
                        // from the right.
                        if (step.ordinal > newStep.ordinal) {
                            setCustomAnimations(R.anim.enter_from_left, R.anim.exit_from_right)
                        } else {
                            setCustomAnimations(R.anim.enter_from_right, R.anim.exit_from_left)
                        }
                    }
                    // Each step change builds a new fragment instance and replaces whatever is in
                    // the container, tagged per step.
                    when (newStep) {
                        OverrideStep.Schedules -> replace(
                            R.id.container,
                            OverrideSelectScheduleFragment(),
                            "select_schedule"
                        )

                        OverrideStep.DateTime -> replace(
                            R.id.container,
                            OverrideStartEndDatesFragment(),
                            "override_start_end_dates"
                        )

                        OverrideStep.Rotations -> replace(
                            R.id.container,
                            OverrideRotationsFragment(),
                            "rotations"
                        )
                    }.safeCommit()
                }
                // Updated after the commit, so the next step change picks its direction by
                // comparing against this step.
                oldStep = newStep
            }
        }
        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                OverrideEvent.Close -> finish()
                OverrideEvent.OverrideAdded -> {
                    // Tells the caller that an override was added before the activity closes.
                    setResult(RESULT_OVERRIDE)
                    finish()
                }
            }
        }
    }

    /**
     * Every menu item is reported as handled, but only the home button does anything.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> true
        }

    override fun onBackPressed() {
        // super is not called. finish() runs only through the Close or OverrideAdded events
        // handled above.
        viewModel.onBackPressed()
    }

    companion object {
        private val EXTRA_SCHEDULE = generateExtraKey("schedule")
        const val RESULT_OVERRIDE = 16
        fun newIntent(context: Context) = Intent(context, OverrideActivity::class.java)
        /**
         * A missing schedule name is passed as an empty string, so ScheduleIdName always gets a
         * non-null name.
         */
        fun newIntent(context: Context, onCallIntervalSchedule: OnCallIntervalSchedule) =
            Intent(context, OverrideActivity::class.java).apply {
                putExtra(
                    EXTRA_SCHEDULE,
                    ScheduleIdName(
                        onCallIntervalSchedule.scheduleId,
                        onCallIntervalSchedule.scheduleName ?: ""
                    )
                )
            }
    }

    override fun androidInjector() = androidInjector
}
