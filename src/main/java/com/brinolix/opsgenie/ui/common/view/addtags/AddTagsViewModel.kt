/*
 * Drives a dialog that collects tags and sends them to an alert or an incident, chosen by the
 * injected AddTagsType. Typed text and chip deletions update AddTagsState, and a trailing comma or
 * an explicit add turns the input into a tag. onClickAdd sends the collected tags through the
 * matching interactor and sets a processing flag while the request runs. Results come back as
 * one-shot events, or as an error geniebar on failure.
 */
package com.brinolix.opsgenie.ui.common.view.addtags

import android.os.Parcelable
import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.alert.AddTagsToAlertInteractor
import com.brinolix.opsgenie.domain.interactor.incident.AddTagToIncidentInteractor
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.opsgenie.util.extentions.takeIfNotEmpty
import com.brinolix.opsgenie.util.extentions.trimAndRemoveNewLines
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * GeniebarProvider is delegated to the injected dialog provider, so the geniebar used on failure
 * comes from that provider.
 */
class AddTagsViewModel @Inject constructor(
    private val addTagsType: AddTagsType,
    private val addTagsToAlertInteractor: AddTagsToAlertInteractor,
    private val addTagToIncidentInteractor: AddTagToIncidentInteractor,
    @DialogFragmentGeniebar private val geniebarProvider: GeniebarProvider
) : StateGenieViewModel<AddTagsState, AddTagsEvent>(
    initialState = AddTagsState()
), GeniebarProvider by geniebarProvider {

    fun onClickAdd() = withState {
        // Alerts receive the whole tag set, but incidents receive only the first tag. Each branch
        // pairs the response with a success message naming the tiny id.
        val requestObservable = when (addTagsType) {
            is AddTagsType.ToAlert -> {
                addTagsToAlertInteractor.execute(
                    AddTagsToAlertInteractor.Params(
                        alertId = addTagsType.alertId,
                        tags = it.tags.toList()
                    )
                ).map {
                    it to "Added tag(s) to Alert #${addTagsType.alertTinyId}."
                }

            }
            is AddTagsType.ToIncident -> {
                addTagToIncidentInteractor.execute(
                    AddTagToIncidentInteractor.Params(
                        tag = it.tags.first(),
                        incidentId = addTagsType.incidentId
                    )
                ).map {
                    it to "Added tag to the Incident #${addTagsType.incidentTinyId}"
                }
            }
        }

        // The flag is raised before subscribing so that onClickBack ignores back presses until the
        // request succeeds or fails.
        setState { copy(isAddTagRequestProcessing = true) }
        publish(AddTagsEvent.HideKeyboard)

        // Results are observed on the main thread, where state changes and geniebar display
        // happen. Both branches clear the processing flag.
        compositeDisposable += requestObservable.observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe({ (responseEntity, successMessage) ->

                setState { copy(isAddTagRequestProcessing = false) }
                publish(AddTagsEvent.AddTagsCompleted(responseEntity, successMessage))

            }, {
                setState { copy(isAddTagRequestProcessing = false) }
                geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
            })
    }

    fun onClickBack() = withState {
        // While a request is in flight, Close is not published, so the dialog stays open.
        if (!it.isAddTagRequestProcessing) {
            publish(AddTagsEvent.Close)
        }
    }

    fun onTagTextChange(input: String) {

        // The raw input is stored first so the field shows exactly what was typed, even when no
        // tag is produced.
        setState { copy(newTagInputText = input) }

        val text = input.trimAndRemoveNewLines()

        if (text.endsWith(",")) {
            // Every comma is removed, not just the last one, so input "a,b," becomes the single
            // tag "ab".
            val transformedText = text.replace(",", "").trimAndRemoveNewLines()
            if (transformedText.isNotEmpty()) {
                addTag(transformedText)
            }
        }
    }

    fun addTag() = withState {
        addTag(it.newTagInputText)
    }

    private fun addTag(tag: String) {
        // Input that is empty after cleanup is dropped, and the input text is kept. Because tags
        // is a set, adding an existing alert tag changes nothing.
        tag
            .trimAndRemoveNewLines()
            .takeIfNotEmpty()
            ?.let { nonEmptyTag ->
                when (addTagsType) {
                    is AddTagsType.ToAlert -> {
                        setState { copy(newTagInputText = "", tags = tags + nonEmptyTag) }
                    }

                    // An incident takes a single tag, so the new one replaces any previous one
                    is AddTagsType.ToIncident -> {
                        setState { copy(newTagInputText = "", tags = setOf(nonEmptyTag)) }
                    }
                }

            }
    }

    fun onTagDelete(tagContent: String) {
        // Deleting a tag that is not in the set leaves the state unchanged.
        setState { copy(tags = tags - tagContent) }
    }

    /**
     * The tiny ids are used only in the success messages; the full ids go to the interactors.
     */
    sealed class AddTagsType : Parcelable {
        @Parcelize
        data class ToAlert(val alertId: String, val alertTinyId: String) : AddTagsType()

        @Parcelize
        data class ToIncident(val incidentId: String, val incidentTinyId: String) : AddTagsType()
    }

}
