/*
 * Shows a month calendar above a draggable bottom sheet that lists schedule periods for the
 * selected day. The init block registers render bindings: they read the view model's state flow
 * and push eventDates, selectedDate, periods, timezone and the loading flag into the views, while
 * calendar taps and month swipes go back to the view model. bottomSheetBehavior is lateinit and
 * set in setUpUi, so layout callbacks, month changes and back presses must come after it. Adding
 * an override opens a separate activity, and a matching result shows a success message and
 * refreshes the schedule.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentScheduleBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.fragment.BackPressReceiverFragment
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragment
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragmentType
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivity
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.formatWithLocaleTimezone
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.isToday
import com.brinolix.opsgenie.util.extentions.updateStatusBar
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import dagger.android.support.AndroidSupportInjection
import java.util.Date
import javax.inject.Inject

/**
 * Takes part in the side menu, the toolbar setup and back-press handling through the three
 * interfaces it implements.
 */
class ScheduleFragment : BaseFragment(R.layout.fragment_schedule), SideMenuFragment, ToolbarConfigurableFragment,
    BackPressReceiverFragment {

    companion object {
        const val TAG = "my_schedules"
        /**
         * Request code passed to startActivityForResult and checked again in onActivityResult, so
         * both places must use this same value.
         */
        const val OVERRIDE_REQUEST = 32

        /**
         * Arguments key under which newInstance stores the starting CalendarDay and from which
         * initialDate reads it.
         */
        private val EXTRA_DEFAULT_DATE = generateExtraKey("default_date")

        /**
         * Number of calendar tile rows the expanded sheet may cover beyond its peek height; see
         * the doOnLayout sizing on the calendar.
         */
        const val HIDE_ROW_COUNT = 5

        /**
         * Defaults to today when no date is given, so a caller without a date opens on the current
         * day.
         */
        fun newInstance(
            date: CalendarDay = CalendarDay.today(),
        ): ScheduleFragment {
            return ScheduleFragment().apply {
                arguments = bundleOf(
                    EXTRA_DEFAULT_DATE to date
                )
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var opsgenieUserTracker: OpsgenieUserTracker

    @Inject
    lateinit var localUserProvider: LocalUserProvider

    @Inject
    lateinit var resourceProvider: ResourceProvider


    private val binding by FragmentViewBindingDelegate(FragmentScheduleBinding::class.java, this)
    /**
     * Built by the injected factory, so it must not be touched before onAttach has run the
     * injection.
     */
    private val viewModel by viewModels<ScheduleViewModel> { viewModelFactory }

    /**
     * Falls back to today when there are no arguments or no stored date; it is read both for
     * tracking and for the calendar's first selection.
     */
    val initialDate: CalendarDay by lazy {
        arguments?.getParcelable<CalendarDay>(EXTRA_DEFAULT_DATE) ?: CalendarDay.today()
    }

    private lateinit var scheduleAdapter: ScheduleAdapter
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are filled before any
        // base-class lifecycle code can use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Any sheet state other than collapsed (expanded, dragging, settling) is consumed by
     * collapsing it; false lets the caller handle the back press.
     */
    override fun onBackPressed(): Boolean {
        return if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            collapseBottomSheet()
            true
        } else {
            false
        }
    }

    override val sideMenuFragmentType get(): SideMenuFragmentType =
        SideMenuFragmentType.Schedules

    /**
     * The colours are theme attributes that are resolved later, not colour values; the title is
     * fixed text.
     */
    override val toolbarConfiguration get(): ToolbarConfiguration {
        return ToolbarConfiguration(
            "My schedule",
            R.attr.colorTextNegativeToolbarTitle,
            false,
            R.attr.colorBackgroundCalendar,
            R.attr.colorBackgroundCalendar,
            R.attr.colorNegativeToolbarIcon
        )
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_schedule, menu)
    }

    /**
     * Visibility is rechecked on every menu preparation. The listener goes on the button inside
     * the item's custom action view, because that view receives the clicks itself.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.add_override)
            ?.apply {
                isVisible = viewModel.isAddOverrideMenuVisible
                actionView
                    ?.findViewById<View>(R.id.button_add_override)
                    ?.setOnClickListener {
                        requireContext().let {
                            val intent = OverrideActivity.newIntent(it)
                            startActivityForResult(intent, OVERRIDE_REQUEST)
                        }
                    }
            }
    }

    /**
     * The attribute is the string "true" when the screen opened on a date other than today, for
     * example through newInstance with a past day.
     */
    override fun logScreen() {
        opsgenieUserTracker.trackScreen(
            screen = AnalyticScreenType.Schedules,
            attributes = mapOf("openedForAnotherDay" to initialDate.isToday().not().toString())
        )
    }

    /**
     * BottomSheetBehavior.from requires binding.bottomSheet to carry a BottomSheetBehavior in its
     * layout params, or it throws.
     */
    override fun setUpUi(savedInstanceState: Bundle?) {
        activity?.let { it.updateStatusBar(isLight = false) }
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both the request code and the literal result code 16 must match; any other result only
        // reaches super.
        if (requestCode == OVERRIDE_REQUEST && resultCode == 16) {
            showSnackbarMessage(
                GeniebarMessage.Success(getString(R.string.override_successful))
            )
            // The schedule is reloaded so the new override appears in the list.
            viewModel.refreshSchedule()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun collapseBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * A new list is built on each eventDates or selectedDate change, and replaceDecorators swaps
     * in the whole set at once.
     */
    private fun generateDecorators(
        eventDates: Set<CalendarDay>,
        selectedDate: CalendarDay,
    ): List<DayViewDecorator> {
        return listOf(
            SelectionDecorator(requireContext()),
            TodayWithEventsDecorator(requireContext(), eventDates),
            TodayWithoutEventsDecorator(requireContext(), eventDates),
            OtherDaySelectedWithEventsDecorator(requireContext(), selectedDate, eventDates),
            OtherDayNotSelectedWithEventsDecorator(requireContext(), selectedDate, eventDates),
        )
    }

    /**
     * The runs in the constructor, before any view exists; the providers are lambdas, so viewModel
     * and binding are read only once rendering starts.
     */
    init {
        stateGenieFragmentRender(
            flowProvider = { viewModel.state() },
            viewBindingProvider = { binding }
        ) {
            view { calendarView }
                .setup {
                    // A month swipe moves the view model's reference date and collapses the sheet,
                    // which needs bottomSheetBehavior to be set already.
                    setOnMonthChangedListener { _, date ->
                        viewModel.onReferenceDateChanged(date)
                        collapseBottomSheet()
                    }

                    // Only selections are forwarded, not deselections; invalidateDecorators
                    // redraws at once instead of waiting for the next state emission.
                    setOnDateChangedListener { _, date, selected ->
                        if (selected) {
                            viewModel.onSelectedDateChanged(date)
                            invalidateDecorators()
                        }
                    }


                    // Peek height is the space below the calendar: with a root of 1800 px and a
                    // calendar bottom at 1000 px, peek is 800. With 120 px tiles the sheet height
                    // is 800 + 120 × 5 = 1400, so when expanded it covers five calendar rows.
                    doOnLayout {
                        bottomSheetBehavior.peekHeight =
                            binding.root.measuredHeight - binding.calendarView.bottom

                        val params = binding.bottomSheet.layoutParams
                        params.height =
                            bottomSheetBehavior.peekHeight + this.measuredTileHeight * HIDE_ROW_COUNT
                        binding.bottomSheet.layoutParams = params
                    }

                    // Marks the argument date as selected in the calendar widget when the view is
                    // first set up.
                    setDateSelected(initialDate, true)

                    listenTo { eventDates to selectedDate }
                        .update { (eventDates, selectedDate) ->
                            replaceDecorators(generateDecorators(eventDates, selectedDate))
                        }
                }

            view { schedulesRecyclerView }
                .setup {
                    // The adapter is created here, inside setup, which is why the field is
                    // lateinit.
                    scheduleAdapter = ScheduleAdapter()
                    scheduleAdapter.setHasStableIds(true)
                    itemAnimator = null

                    // Disable split motion events for the recycler view items
                    setMotionEventSplittingEnabled(false)
                    layoutManager = LinearLayoutManager(context)
                    adapter = scheduleAdapter

                    listenTo { periods }
                        .update { periods ->
                            scheduleAdapter.submitList(periods)
                        }
                }

            view { timezoneLayout }
                .setup {
                    doOnLayout {
                        // The timezone bar's height is added to the list's existing bottom padding
                        // so the last item can scroll clear of the bar, e.g. 16 px padding plus a
                        // 48 px bar gives 64 px. doOnLayout fires once, so the padding is not
                        // added twice.
                        val bottom = measuredHeight + binding.schedulesRecyclerView.paddingBottom
                        binding.schedulesRecyclerView.setPadding(
                            binding.schedulesRecyclerView.paddingLeft,
                            binding.schedulesRecyclerView.paddingTop,
                            binding.schedulesRecyclerView.paddingRight,
                            bottom
                        )
                    }
                }

            view { loadingBar }
                .listenTo { ongoingRequest }
                .update { ongoingRequest ->
                    visibility = if (ongoingRequest) View.VISIBLE else View.GONE
                }
            view { textViewTimezone }
                .listenTo { timezone }
                .update { timezone ->
                    text = "Your timezone is $timezone"
                }
            // Shown only when the selected day equals today and the current local user is marked
            // on call; a null user or null on-call data keeps it hidden.
            view { textViewOnCall }
                .listenTo { selectedDate }
                .update { selectedDate ->
                    visibility = if (
                        selectedDate == CalendarDay.from(Date()) &&
                        localUserProvider.get()?.onCall?.isOnCall == true
                    ) View.VISIBLE else View.GONE

                }
            // Formats as day and full month name, e.g. "05 March", in the locale's timezone.
            view { textViewSelectedDate }
                .listenTo { selectedDate }
                .update { selectedDate ->
                    text = selectedDate.date.formatWithLocaleTimezone("dd MMMM")
                }
        }
    }

}
