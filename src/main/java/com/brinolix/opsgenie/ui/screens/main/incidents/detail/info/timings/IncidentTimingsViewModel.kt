/*
 * Backs a screen that shows an incident's created, updated and impact start, end and detect times,
 * and lets the user change the three impact times. Tapping an impact row emits a
 * ShowDayAndTimeSelectionDialog command with the current value and, for start and end, the
 * opposite bound. The chosen date comes back through onDateSelected, which runs the matching
 * update interactor and marks that row as updating while the request is pending. On success it
 * writes the new instant into the local incident copy and the formatted text into state. Later
 * dialogs read their bounds from that copy, so a saved start becomes the minDate of the next end
 * dialog.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentImpactDetectDateInteractor
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentImpactEndDateInteractor
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentImpactStartDateInteractor
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.formatWithLocaleTimezone
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.opsgenie.util.extentions.toDateInUTC
import com.brinolix.opsgenie.util.extentions.updateWith

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

/**
 * The incident is taken only once, at construction, and copied. GeniebarProvider is implemented by
 * delegation to the injected provider, so its members forward there.
 */
class IncidentTimingsViewModel @Inject constructor(
        incident: Incident,
        private val geniebarProvider: GeniebarProvider,
        private val updateIncidentImpactEndDateInteractor: UpdateIncidentImpactEndDateInteractor,
        private val updateIncidentImpactStartDateInteractor: UpdateIncidentImpactStartDateInteractor,
        private val updateIncidentImpactDetectDateInteractor: UpdateIncidentImpactDetectDateInteractor
) : RxViewModel(), Initializer, GeniebarProvider by geniebarProvider {

    companion object {
        /**
         * The same pattern formats the incident copy and the state text, so both show a picked
         * date identically.
         */
        private const val DATE_FORMAT = "MMM d, yyyy h:mm aa"
    }

    /**
     * One-shot requests for the view. Only the date-and-time picker exists: minDate and maxDate
     * are optional bounds, and type says which timing the result belongs to.
     */
    sealed class Command {
        data class ShowDayAndTimeSelectionDialog(
                val title: String,
                val initialDate: Date,
                val minDate: Date? = null,
                val maxDate: Date? = null,
                val type: ImpactDateType
        ) : Command()
    }

    /**
     * Selects the interactor, the updating flag, the incident field and the state field for an
     * update.
     */
    enum class ImpactDateType {
        Start,
        End,
        Detect
    }

    /**
     * Set to true on the first successful update and never reset in this class. It stays false
     * when every request fails.
     */
    var anyTimingUpdated: Boolean = false
        private set

    /**
     * Starts from a default IncidentTimingsState until onCreate fills it from the incident.
     */
    private val _state = MutableLiveData<IncidentTimingsState>(IncidentTimingsState())
    val state: LiveData<IncidentTimingsState> = _state

    // Local copy of the incident, kept in sync with successful timing updates
    private var updatedIncident = incident.copy()
    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    /**
     * Must run before the screen reads state. Otherwise the created, updated and impact texts keep
     * their defaults.
     */
    override fun onCreate() {
        updateModel()
    }

    /**
     * A stored value of zero counts as unset, so the picker opens at the current time. It also
     * opens there if the conversion returns null. The current end date is passed as maxDate.
     */
    fun onImpactStartedAtClicked() {
        _command.value = Command.ShowDayAndTimeSelectionDialog(
                "Impact started at",
                if (updatedIncident.impactStartDate != 0L) {
                    updatedIncident.impactStartDate.toDateInUTC() ?: Date()
                } else {
                    Date()
                },
                minDate = null,
                maxDate = updatedIncident.impactEndDate.toDateInUTC(),
                type = ImpactDateType.Start
        )
    }

    /**
     * Mirror of the start case. The current start date is passed as minDate and there is no upper
     * bound.
     */
    fun onImpactEndedAtClicked() {
        _command.value = Command.ShowDayAndTimeSelectionDialog(
                "Impact ended at",
                if (updatedIncident.impactEndDate != 0L) {
                    updatedIncident.impactEndDate.toDateInUTC() ?: Date()
                } else {
                    Date()
                },
                minDate = updatedIncident.impactStartDate.toDateInUTC(),
                maxDate = null,
                type = ImpactDateType.End
        )
    }

    /**
     * Detection time is not tied to the other two, so neither bound is set.
     */
    fun onImpactDetectedAtClicked() {
        _command.value = Command.ShowDayAndTimeSelectionDialog(
                "Impact detected at",
                initialDate = if (updatedIncident.impactDetectDate != 0L) {
                    updatedIncident.impactDetectDate.toDateInUTC() ?: Date()
                } else {
                    Date()
                },
                minDate = null,
                maxDate = null,
                type = ImpactDateType.Detect
        )
    }

    /**
     * Entry point for the picker result. The type comes from the command that opened the dialog,
     * so the update goes to the same timing.
     */
    fun onDateSelected(date: Date, type: ImpactDateType) {
        updateImpactDate(date, type)
    }

    private fun updateImpactDate(date: Date, type: ImpactDateType) {
        // Setting a Calendar's zone does not shift the instant it holds. The millis sent are
        // therefore the epoch value of date, the same value later stored as date.time.
        val calendar = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("UTC")
            time = date
        }
        val millis = calendar.timeInMillis

        // Each interactor gets the incident id and the new millis. Results are moved to the main
        // thread so the LiveData writes in the callbacks happen there.
        val interactor = when (type) {
            ImpactDateType.Start -> updateIncidentImpactStartDateInteractor
                    .execute(UpdateIncidentImpactStartDateInteractor.Params(updatedIncident.id, millis))
            ImpactDateType.End -> updateIncidentImpactEndDateInteractor
                    .execute(UpdateIncidentImpactEndDateInteractor.Params(updatedIncident.id, millis))
            ImpactDateType.Detect -> updateIncidentImpactDetectDateInteractor
                    .execute(UpdateIncidentImpactDetectDateInteractor.Params(updatedIncident.id, millis))
        }.observeOn(AndroidSchedulers.mainThread())

        // The updating flag is set when the request is subscribed and cleared in both outcomes. On
        // success the incident copy is updated before state, so any dialog opened after the state
        // change sees the new bound. On error the copy and the text stay unchanged and the
        // localized message is shown in a geniebar. The subscription is tied to onClearDispose.
        interactor.doOnSubscribe { changeUpdateState(type, isUpdating = true) }
                .safeSubscribe(
                        onSuccess = {
                            anyTimingUpdated = true
                            changeUpdateState(type, isUpdating = false)
                            updateRelatedDateInIncident(type, date)
                            updateRelatedDateInState(type, date)
                        },
                        onError = {
                            changeUpdateState(type, isUpdating = false)
                            geniebar.show(GeniebarMessage.Error(message = it.localizedMessage))
                        })
                .onClearDispose()
    }

    /**
     * A missing created or updated text shows as "-". An impact time whose raw value is zero gets
     * null text instead, even if a formatted string exists on the incident.
     */
    private fun updateModel() {
        _state.updateWith {
            copy(
                    formattedCreatedAtDate = updatedIncident.createdAt ?: "-",
                    formattedUpdatedAtDate = updatedIncident.updatedAtFormatted ?: "-",
                    formattedImpactStartedAtDate = if (updatedIncident.impactStartDate != 0L) {
                        updatedIncident.impactStartDateFormatted
                    } else {
                        null
                    },
                    formattedImpactEndedAtDate = if (updatedIncident.impactEndDate != 0L) {
                        updatedIncident.impactEndDateFormatted
                    } else {
                        null
                    },
                    formattedImpactDetectedAtDate = if (updatedIncident.impactDetectDate != 0L) {
                        updatedIncident.impactDetectDateFormatted
                    } else {
                        null
                    })
        }
    }

    /**
     * Only the flag for the given type changes. The others keep their current values.
     */
    private fun changeUpdateState(
            type: ImpactDateType,
            isUpdating: Boolean
    ) {
        when (type) {
            ImpactDateType.Start -> {
                _state.updateWith { copy(isFormattedImpactStartedAtUpdating = isUpdating) }
            }
            ImpactDateType.End -> {
                _state.updateWith { copy(isFormattedImpactEndedAtUpdating = isUpdating) }
            }
            ImpactDateType.Detect -> {
                _state.updateWith { copy(isFormattedImpactDetectedAtUpdating = isUpdating) }
            }
        }.exhaustive
    }

    /**
     * Stores both the raw millis and its formatted text, so later dialogs and any later call to
     * updateModel agree with what was saved.
     */
    private fun updateRelatedDateInIncident(
            type: ImpactDateType,
            date: Date
    ) {
        when (type) {
            ImpactDateType.Start -> {
                updatedIncident = updatedIncident.copy(
                        impactStartDate = date.time,
                        impactStartDateFormatted = date.formatWithLocaleTimezone(DATE_FORMAT)
                )
            }
            ImpactDateType.End -> {
                updatedIncident = updatedIncident.copy(
                        impactEndDate = date.time,
                        impactEndDateFormatted = date.formatWithLocaleTimezone(DATE_FORMAT)
                )
            }
            ImpactDateType.Detect -> {
                updatedIncident = updatedIncident.copy(
                        impactDetectDate = date.time,
                        impactDetectDateFormatted = date.formatWithLocaleTimezone(DATE_FORMAT)
                )
            }
        }.exhaustive
    }

    /**
     * Updates only the matching text field with the same format as the incident copy. It runs
     * after the copy is updated and after the updating flag is cleared.
     */
    private fun updateRelatedDateInState(
            type: ImpactDateType,
            date: Date
    ) {
        when (type) {
            ImpactDateType.Start -> {
                _state.updateWith {
                    copy(formattedImpactStartedAtDate = date.formatWithLocaleTimezone(DATE_FORMAT))
                }
            }
            ImpactDateType.End -> {
                _state.updateWith {
                    copy(formattedImpactEndedAtDate = date.formatWithLocaleTimezone(DATE_FORMAT))
                }
            }
            ImpactDateType.Detect -> {
                _state.updateWith {
                    copy(formattedImpactDetectedAtDate = date.formatWithLocaleTimezone(DATE_FORMAT))
                }
            }
        }.exhaustive
    }
}
