/*
 * Handles the form for adding or editing a custom incident timeline entry and submits it. Message
 * and date changes update the state, and onAddEditClicked uses state.isEdit to pick the update or
 * add interactor, sending the current message and date. It sets ongoingRequest while the request
 * runs. On success it publishes an event with the result, and on failure it shows an error
 * geniebar.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.AddIncidentTimelineEntryInteractor
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.UpdateIncidentTimelineEntryInteractor
import com.brinolix.opsgenie.util.extentions.clearMilliseconds
import com.brinolix.opsgenie.util.extentions.clearSeconds
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

/**
 * Delegating GeniebarProvider to the injected dialog-scoped provider is what supplies the geniebar
 * used for errors.
 */
class AddEditCustomIncidentTimelineEntryViewModel @Inject constructor(
  initialState: AddEditCustomIncidentTimelineEntryState,
  @param:Named("entry-id") private val entryId: String?,
  @param:Named("timeline-incident-id") private val incidentId: String,
  private val addIncidentTimelineEntryInteractor: AddIncidentTimelineEntryInteractor,
  private val updateIncidentTimelineEntryInteractor: UpdateIncidentTimelineEntryInteractor,
  @DialogFragmentGeniebar private val geniebarProvider: GeniebarProvider
) : StateGenieViewModel<AddEditCustomIncidentTimelineEntryState, AddEditCustomIncidentTimelineEntryEvent>(
  initialState
), GeniebarProvider by geniebarProvider {

  fun onMessageChanged(message: String) {
    setState { copy(entryMessage = message) }
  }

  fun onDateSelected(date: Date) {
    // Drops seconds and milliseconds, so 10:15:42.318 is stored as 10:15:00.000.
    setState { copy(entryDate = date.clearSeconds().clearMilliseconds()) }
  }

  fun onAddEditClicked() = withState { state ->
    val single = if (state.isEdit) {
      // Edit mode requires an injected entryId, because the non-null assertion below throws if it
      // is null.
      updateIncidentTimelineEntryInteractor.execute(
        UpdateIncidentTimelineEntryInteractor.Params(
          incidentId = incidentId,
          entryId = entryId!!,
          description = state.entryMessage,
          date = state.entryDate
        )
      )
    } else {
      addIncidentTimelineEntryInteractor.execute(
        AddIncidentTimelineEntryInteractor.Params(
          incidentId = incidentId,
          description = state.entryMessage,
          date = state.entryDate
        )
      )
    }

    // Keeping the subscription in compositeDisposable ties it to the view model's lifetime, and
    // results come back on the main thread before state changes.
    compositeDisposable += single
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { setState { copy(ongoingRequest = true) } }
      .safeSubscribe({
        setState { copy(ongoingRequest = false) }
        // The state used here is the snapshot taken at click time, so isEdit matches the branch
        // that was chosen above.
        publish(AddEditCustomIncidentTimelineEntryEvent.ReturnNewTimelineEntry(state.isEdit, it))
      }, {
        setState { copy(ongoingRequest = false) }
        geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
      })
  }
}
