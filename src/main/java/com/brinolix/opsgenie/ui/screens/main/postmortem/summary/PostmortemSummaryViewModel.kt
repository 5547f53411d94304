/*
 * Drives the postmortem summary screen. It combines three requests for one postmortem id
 * (executive summary, summary and info) into a single data object kept in screen state. Results
 * are handled on the main thread. On success it also sends the root incident's tiny id to the
 * parent postmortem screen through a shared subject. Navigation requests go out as one-off
 * commands, exposed read-only to the view.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary

import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.StateViewModel
import com.brinolix.opsgenie.base.util.extentions.isForbiddenException
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemExecutiveSummaryInteractor
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemSummaryInteractor
import com.brinolix.opsgenie.domain.model.PostmortemInfoStatus
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.BasicProfile
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemViewModel
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class PostmortemSummaryViewModel @Inject constructor(
    private val postmortemId: String,
    private val postmortemExecutiveSummaryInteractor: GetPostmortemExecutiveSummaryInteractor,
    private val postmortemSummaryInteractor: GetPostmortemSummaryInteractor,
    private val postmortemInfoInteractor: GetPostmortemInfoInteractor,
    private val childCommandPublishSubject: PublishSubject<PostmortemViewModel.ChildCommand>,
    private val geniebarProvider: GeniebarProvider
) : StateViewModel<PostmortemSummaryState>(), GeniebarProvider by geniebarProvider {

    override val initialState: PostmortemSummaryState = PostmortemSummaryState()

    /**
     * Kept private so only this view model posts commands, while the view observes the read-only
     * LiveData below.
     */
    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    /**
     * Each call builds and subscribes to a fresh zip. onClearDispose ties the subscription to the
     * view model's clearing, so a pending request does not outlive it.
     */
    fun loadPostmortemSummary() {
        val executiveSummarySingle =
            postmortemExecutiveSummaryInteractor.execute(GetPostmortemExecutiveSummaryInteractor.Params(postmortemId))

        val summarySingle = postmortemSummaryInteractor.execute(
            GetPostmortemSummaryInteractor.Params(
                postmortemId,
            )
        )
        val infoSingle = postmortemInfoInteractor.execute(GetPostmortemInfoInteractor.Params(postmortemId))

        // zip emits only after all three Singles succeed. If any one fails, onError runs once and
        // the other results are discarded. The status, title, tiny id and owner fields all come
        // from the info response.
        Single.zip(
            executiveSummarySingle,
            summarySingle,
            infoSingle
        ) { executiveSummary, summary, postmortemInfo ->
            PostmortemSummaryData(
                postmortemInfo.status,
                postmortemInfo.title,
                postmortemInfo.rootIncident.tinyId,
                postmortemInfo.owner.id,
                postmortemInfo.owner.name,
                executiveSummary,
                summary
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setState { copy(requestInProgress = true) } }
            .safeSubscribe(
                onSuccess = {
                    setState { copy(requestInProgress = false, postmortemSummaryData = it) }
                    childCommandPublishSubject.onNext(PostmortemViewModel.ChildCommand.UpdateTitle(it.tinyId))
                },
                onError = {
                    setState { copy(requestInProgress = false) }
                    geniebar.show(message = GeniebarMessage.Error(it.safeLocalizedMessage))
                    if (it.isForbiddenException()) {
                        // Only a forbidden error leaves the screen, after the error message is
                        // shown. Any other error keeps the user here with the previous state data
                        // untouched.
                        _command.value = Command.NavigateToBack
                    }
                }
            )
            .onClearDispose()
    }

    /**
     * Packs the clicked owner's id and name into a BasicProfile for navigation. Screen state is
     * not changed.
     */
    fun onOwnerClicked(ownerId: String, ownerName: String) {
        _command.value = Command.NavigateToProfile(BasicProfile(ownerId, ownerName))
    }

    /**
     * One-off navigation requests for the view: go back, or open a profile.
     */
    sealed class Command {
        object NavigateToBack : Command()
        data class NavigateToProfile(val basicProfile: BasicProfile) : Command()
    }

    /**
     * Parcelable merged result of the three responses, stored whole in the screen state on
     * success.
     */
    @Parcelize
    data class PostmortemSummaryData(
        val status: PostmortemInfoStatus,
        val title: String,
        val tinyId: String,
        val ownerId: String,
        val ownerName: String,
        val executiveSummary: String,
        val summary: String
    ) : Parcelable
}
