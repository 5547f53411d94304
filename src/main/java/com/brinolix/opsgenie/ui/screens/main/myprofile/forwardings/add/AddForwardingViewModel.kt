/*
 * Keeps the state of a form for adding a forwarding and turns it into a request. The three
 * on…Selected handlers copy the chosen recipient and dates into state. onClickAddForwarding reads
 * that state, checks it, and runs the interactor. While the request runs, ongoingRequest is true.
 * The result is reported through analytics and then either a published event holding the new
 * forwarding or a Geniebar error.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.user.AddForwardingInteractor
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import javax.inject.Inject

class AddForwardingViewModel @Inject constructor(
    initialState: AddForwardingState,
    private val addForwardingInteractor: AddForwardingInteractor,
    private val myProfileAnalyticsTracker: MyProfileAnalyticsTracker,
    @DialogFragmentGeniebar private val geniebarProvider: GeniebarProvider
) : StateGenieViewModel<AddForwardingState, AddForwardingEvent>(initialState), GeniebarProvider, Initializer {

    /**
     * Delegates to the injected provider, so every show call in this class goes through that
     * provider's Geniebar.
     */
    override val geniebar: Geniebar
        get() = geniebarProvider.geniebar

    override fun onCreate() {
        myProfileAnalyticsTracker.addForwardingModal()
    }

    fun onRecipientsSelected(recipient: Recipient) {
        setState { copy(recipient = recipient) }
    }

    fun onStartDateSelected(date: Date) {
        setState { copy(startDateTime = date) }
    }

    fun onEndDateSelected(date: Date) {
        setState { copy(endDateTime = date) }
    }

    /**
     * Returns silently, with no message, if the end date, start date, recipient or the recipient's
     * userName is still null. The userName becomes the fromUserName parameter.
     */
    fun onClickAddForwarding() = withState {
        val endDate = it.endDateTime ?: return@withState
        val startDate = it.startDateTime ?: return@withState
        val fromUser = it.recipient ?: return@withState
        val fromUserName = fromUser.userName ?: return@withState

        // after is strict, so equal times pass: start 10:00 and end 10:00 still send the request.
        if (startDate.after(endDate)) {
            geniebar.show(GeniebarMessage.Error("End time should be later than start time"))
            return@withState
        }

        // Results are moved to the main thread before state changes, analytics and Geniebar calls
        // run.
        compositeDisposable += addForwardingInteractor.execute(AddForwardingInteractor.Params(fromUserName, startDate, endDate))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
            // Set when the subscription starts; both the success and error branches reset it to
            // false.
            setState { copy(ongoingRequest = true) }
        }
        .safeSubscribe(
            onSuccess = { forwarding ->
                myProfileAnalyticsTracker.trackAddForwarding()
                setState { copy(ongoingRequest = false) }
                publish(AddForwardingEvent.ReturnAddedForwarding(forwarding))
            },
            onError = {
                myProfileAnalyticsTracker.operationalAddForwarding(it)
                setState { copy(ongoingRequest = false) }
                geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
            }
        )
    }
}
