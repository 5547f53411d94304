/*
 * Runs a recipient picker: the typed keyword travels through the state into a debounced
 * auto-complete query, and the results come back into the state. Clicks build a selection that is
 * published as an event. onCreate starts the keyword stream that drives getRecipients, and
 * onRefresh reruns the same query for the current keyword. Each new query first clears the earlier
 * subscriptions, so a newer search cancels one still in flight. The selection is published on
 * every click unless the arguments ask to wait for the add button.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import androidx.lifecycle.viewModelScope
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SelectRecipientViewModel @Inject constructor(
    selectRecipientState: SelectRecipientState,
    private val selectRecipientArguments: SelectRecipientArguments,
    private val getRecipientsAutoCompleteInteractor: GetRecipientsAutoCompleteInteractor,
    private val geniebarProvider: GeniebarProvider
) : StateGenieViewModel<SelectRecipientState, SelectRecipientEvent>(selectRecipientState), Initializer,
    GeniebarProvider by geniebarProvider {

    /**
     * These getters read the arguments again on every access rather than caching them.
     */
    private val recipientTypes get() = selectRecipientArguments.recipientTypes
    private val isMultiChoice get() = selectRecipientArguments.isMultipleChoice
    private val waitUntilClickingButton get() = selectRecipientArguments.waitUntilClickingButton

    // Clears the results for a blank keyword and searches once typing pauses.
    override fun onCreate() {
        viewModelScope.launch {
            state()
                .map { it.keyword }
                .distinctUntilChanged()
                .onEach {
                    // The blank check runs before the debounce, so the results clear at once, and
                    // the filter below keeps blank keywords from ever reaching a query.
                    if (it.isBlank()) {
                        setState {
                            copy(
                                recipients = emptyList()
                            )
                        }
                    }
                }
                .debounce(250)
                .filter { it.isNotBlank() }
                .collect { getRecipients(it) }
        }
    }

    fun onRefresh() {
        withState { state -> getRecipients(state.keyword) }
    }

    fun setKeyword(keyword: String) = setState {
        copy(keyword = keyword)
    }

    /**
     * The body is a lambda that is invoked right away, so the call runs it and returns Unit.
     */
    fun onRecipientClicked(recipient: Recipient) = {
        if (isMultiChoice) {
            // In multi-choice mode a recipient that is already selected (by equality) is ignored,
            // so the list never holds duplicates.
            setState {
                copy(
                    selectedRecipients = if (!selectedRecipients.contains(recipient))
                        (selectedRecipients + listOf(recipient)) else selectedRecipients
                )
            }
        } else {
            // A single choice replaces the selection and clears the keyword, and the keyword flow
            // then treats the empty keyword as blank and empties the results.
            setState {
                copy(
                    keyword = "",
                    selectedRecipients = listOf(recipient)
                )
            }
        }
        if (!waitUntilClickingButton)
            onAddClicked()
    }()

    /**
     * This removes every selected recipient with a matching id and does nothing if none match.
     */
    fun removeSelectedRecipient(recipientId: String) = setState {
        copy(
            selectedRecipients = selectedRecipients.filter { it.id != recipientId },
        )
    }

    fun onAddClicked() {
        // This publishes the current selection as it stands, which may be empty.
        withState { state -> publish(SelectRecipientEvent.OnSelectedRecipients(state.selectedRecipients)) }
    }

    internal fun getRecipients(keyword: String) {
        // A blank keyword is a no-op, which also covers onRefresh. Otherwise the keyword is
        // trimmed before it is sent, so " ann " is queried as "ann".
        if (keyword.isNotBlank()) {
            compositeDisposable.clear()
            compositeDisposable += getRecipientsAutoCompleteInteractor.execute(
                params = GetRecipientsAutoCompleteInteractor.Params(
                    keyword = keyword.trim(),
                    types = recipientTypes
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setState { copy(ongoingRequest = true) } }
                .safeSubscribe(
                    onSuccess = { theContacts ->
                        setState {
                            // On error the previous results stay in place, and only the loading
                            // flag is reset before the message is shown.
                            copy(
                                recipients = theContacts,
                                ongoingRequest = false
                            )
                        }
                    },
                    onError = {
                        setState { copy(ongoingRequest = false) }
                        geniebar.show(GeniebarMessage.Error(it.localizedMessage))
                    }
                )
        }
    }
}
