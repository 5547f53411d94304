/*
 * Lets the user pick an override's start and end date-times and continue to the next step. The
 * view model is scoped to the activity, so these choices are shared with the other screens that
 * use OverrideViewModel. The render block in init ties each view to a part of the state. Tapping a
 * container opens a date-time dialog and sends the result to the view model. The changed state
 * then redraws the labels and the Next button. Injection in onAttach must come before the view
 * model or logger is first used.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override.startenddate

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import androidx.fragment.app.activityViewModels
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentOverrideStartEndDatesBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideViewModel
import com.brinolix.opsgenie.ui.screens.main.schedule.override.buttonEnabled
import com.brinolix.opsgenie.util.extentions.formatWithLocaleTimezone
import com.brinolix.opsgenie.util.extentions.setDrawableEnd
import com.brinolix.opsgenie.util.showSelectDateAndTimeDialog
import com.brinolix.opsgenie.util.span.TypefaceSpan
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import java.util.Date
import javax.inject.Inject

class OverrideStartEndDatesFragment : BaseFragment(R.layout.fragment_override_start_end_dates) {

    companion object {
        /**
         * Opacity for a label that shows a chosen date; an empty label uses the dimmer value below
         * so it reads as a placeholder.
         */
        private const val VALID_INPUT_ALPHA = 1.0f
        private const val EMPTY_INPUT_ALPHA = 0.4f
    }

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var localUserProvider: LocalUserProvider

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    private val binding by FragmentViewBindingDelegate(FragmentOverrideStartEndDatesBinding::class.java, this)
    /**
     * The factory is read only when viewModel is first accessed, so that access must come after
     * onAttach has injected it.
     */
    private val viewModel: OverrideViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before later
        // lifecycle code can reach them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.AddOverrideSelectDate.screenName)
    }

    init {
        // State and binding are passed as lambdas, not values, because during init neither the
        // view binding nor the injected factory exists yet.
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {

            //            containerStartDate click
            view { startDateContainer }
                .listenTo { dateTimeState.start }
                .update { startDate ->
                    setOnClickListener {
                        // The listener is set again whenever the start changes, so the dialog
                        // opens on the current choice, or on now if there is none. Both defaults
                        // and minDate are computed at click time, so past times cannot be picked.
                        showSelectDateAndTimeDialog(
                            context = context,
                            title = "Start Date & Time",
                            initialDate = startDate ?: Date(),
                            minDate = Date(),
                        ) {
                            // The label is not set here; it updates when the view model's new
                            // start reaches dateTimeState.
                            viewModel.onStartDateSelected(it)
                        }


                    }

                }

//           Show Selected Start Date
            view { textViewStartDate }
                .listenTo { dateTimeState.start }
                .update { startDate ->
                    if (startDate == null) {
                        alpha = EMPTY_INPUT_ALPHA
                        // Passing 0 clears the check icon left over from an earlier selection.
                        setDrawableEnd(0)
                        text = "+ Add Date"
                    } else {
                        alpha = VALID_INPUT_ALPHA
                        setDrawableEnd(R.drawable.ic_check_circle_g300)
                        // The pattern gives month abbreviation, two-digit day, year, then a
                        // 12-hour time with an AM/PM marker.
                        text = startDate.formatWithLocaleTimezone("MMM dd yyyy, hh:mm aa")
                    }
                }


//            containerEndDate click
            view { endDateContainer }
                .listenTo { dateTimeState.end }
                .update { endDate ->
                    setOnClickListener {
                        // Same dialog as for the start. Its minimum is also only the current time.
                        showSelectDateAndTimeDialog(
                            context = context,
                            title = "End Date & Time",
                            initialDate = endDate ?: Date(),
                            minDate = Date(),
                        ) {
                            viewModel.onEndDateSelected(it)
                        }
                    }

                }

//           Show Selected End Date
            view { textViewEndDate }
                .listenTo { dateTimeState.end }
                .update { endDate ->
                    if (endDate == null) {
                        alpha = EMPTY_INPUT_ALPHA
                        setDrawableEnd(0)
                        text = "+ Add Date"
                    } else {
                        alpha = VALID_INPUT_ALPHA
                        setDrawableEnd(R.drawable.ic_check_circle_g300)
                        text = endDate.formatWithLocaleTimezone("MMM dd yyyy, hh:mm aa")
                    }

                }

            view { buttonNext }
                .setup {
                    setOnClickListener {
                        // Only reports the finished selection; what follows is left to the view
                        // model.
                        viewModel.onStartEndDateSelected()
                    }

                    // Enabled state is re-applied on each dateTimeState change, so Next stays off
                    // until buttonEnabled allows it.
                    listenTo { dateTimeState.buttonEnabled }
                        .update { isEnabled = it }
                }
            view { textViewTimezone }
                .setup {
                    val user = localUserProvider.get()
                    // Shows "-" when there is no user or any nested field is null.
                    val userZone = user?.userInformation?.userInfo?.timezone ?: "-"

                    val yourTimeZoneInfoText = "Your timezone: $userZone"
                    val extendedText =
                        "Please enter the override time interval based on your timezone. " + yourTimeZoneInfoText

                    val string = SpannableString(extendedText)
                    // The bold range covers only the trailing suffix: total length minus suffix
                    // length. For a zone "UTC", the suffix "Your timezone: UTC" is 18 characters,
                    // so the last 18 characters are bold.
                    val spanBoldContent = string.length - yourTimeZoneInfoText.length
                    val spanBoldEnd = string.length
                    val typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                    // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range is not
                    // bolded.
                    string.setSpan(
                        TypefaceSpan(typeface),
                        spanBoldContent,
                        spanBoldEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text = string
                }
        }
    }
}
