/*
 * Drives the postmortem host screen by resolving its PostmortemIdentifier into a postmortem id and
 * keeping the title in step with child fragments. loadPostmortem publishes the qualifier at once
 * when it already is a postmortem id. Otherwise it runs GetPostmortemIdInteractor, toggling
 * requestInProgress in the state around the request. On failure it shows an error and emits
 * NavigateToBack. Child fragments send ChildCommand values through the shared PublishSubject,
 * which onCreate subscribes to. Because a PublishSubject does not replay, commands sent before
 * that subscription are lost.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.StateViewModel
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemIdInteractor
import com.brinolix.opsgenie.domain.model.PostmortemIdentifier
import com.brinolix.opsgenie.domain.model.PostmortemIdentifierType
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.safeSubscribe

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

/**
 * Delegating GeniebarProvider to the injected provider is what supplies the geniebar property used
 * in the error path of getPostmortemId.
 */
class PostmortemViewModel @AssistedInject constructor(
    private val postmortemIdentifier: PostmortemIdentifier,
    @Assisted private val savedState: SavedStateHandle,
    private val postmortemIdInteractor: GetPostmortemIdInteractor,
    private val childCommandPublishSubject: PublishSubject<ChildCommand>,
    private val resourceProvider: ResourceProvider,
    private val geniebarProvider: GeniebarProvider,
) : StateViewModel<PostmortemState>(), GeniebarProvider by geniebarProvider {

    /**
     * Receives the resolved id: the qualifier directly, or the interactor result on success.
     */
    val postmortemIdEvent: LiveData<String> get() = _postmortemIdEvent
    private val _postmortemIdEvent = SingleLiveEvent<String>()

    val command: LiveData<Command> get() = _command
    private val _command = SingleLiveEvent<Command>()

    val title: LiveData<String> get() = _title
    /**
     * Holds the generic postmortem string until an UpdateTitle command replaces it.
     */
    private val _title = MutableLiveData<String>(resourceProvider.getString(R.string.postmortem))

    override val initialState = PostmortemState()

    override fun onCreate() {
        super.onCreate()
        // Observed on the main thread because onChildCommand assigns LiveData.value, which must
        // run on the main thread.
        childCommandPublishSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onChildCommand)
            .onClearDispose()
    }

    fun loadPostmortem() {
        checkPostmortemIdentifier()
    }

    // An incident identifier has to be resolved to its postmortem id first
    private fun checkPostmortemIdentifier() {
        // Exhaustive over the two identifier types, so adding a type forces a new branch here.
        when (postmortemIdentifier.type) {
            PostmortemIdentifierType.PostmortemId -> _postmortemIdEvent.value = postmortemIdentifier.qualifier
            PostmortemIdentifierType.IncidentId -> getPostmortemId(postmortemIdentifier.qualifier)
        }
    }

    private fun getPostmortemId(incidentId: String) {
        // The result is moved to the main thread because both callbacks set LiveData values.
        // doOnSubscribe raises requestInProgress, and both outcomes reset it. On error the screen
        // is left via NavigateToBack rather than staying without an id.
        postmortemIdInteractor.execute(GetPostmortemIdInteractor.Params(incidentId))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                setState { copy(requestInProgress = true) }
            }
            .safeSubscribe(onSuccess = {
                _postmortemIdEvent.value = it
                setState { copy(requestInProgress = false) }
            }, onError = {
                setState { copy(requestInProgress = false) }
                geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                _command.value = Command.NavigateToBack
            })
            .onClearDispose()
    }

    /**
     * For example, UpdateTitle("42") formats R.string.postmortem_title with "42" and replaces the
     * current title.
     */
    private fun onChildCommand(childCommand: ChildCommand) {
        when (childCommand) {
            is ChildCommand.UpdateTitle -> {
                _title.value =
                    resourceProvider.getString(R.string.postmortem_title, childCommand.tinyId)
            }
        }
    }

    /**
     * One-shot navigation requests for the hosting fragment.
     */
    sealed class Command {
        object NavigateToBack : Command()
    }

    sealed class ChildCommand {
        data class UpdateTitle(val tinyId: String) : ChildCommand()
    }

    /**
     * Only savedState is supplied at creation time; every other constructor argument comes from
     * the graph.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelAssistedFactory<PostmortemViewModel>
}
