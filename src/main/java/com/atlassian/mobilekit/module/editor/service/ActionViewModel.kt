/*
 * Connects action checkbox changes to ActionService and to real-time updates, and exposes both
 * through one LiveData of ActionStateHolder. User toggles come in through onActionChecked, which
 * calls the service off the main thread and then posts the outcome. Pushed updates from an
 * ActionStateHandler come in through onActionStatusChanged and are posted the same way. The
 * handler is subscribed in init and unsubscribed in onCleared.
 */
package com.atlassian.mobilekit.module.editor.service

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.atlassian.mobilekit.module.actions.ActionStateData
import com.atlassian.mobilekit.module.actions.ActionStateHandler
import com.atlassian.mobilekit.module.actions.OnActionCheckedListener
import com.atlassian.mobilekit.module.actions.service.ActionService
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.pubsub.PubSubClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for dealing with subscription to real-time action state updates
 * and communication with BE service for action state changes
 */
open class ActionViewModel internal constructor(
    application: Application,
    private val actionService: ActionService,
    pubSubClient: PubSubClient? = null,
    actionStateHandler: ActionStateHandler? = null
) : AndroidViewModel(application), OnActionCheckedListener {

    /**
     * Java-facing constructor; it passes no handler, so one is built from pubSubClient when
     * pubSubClient is given.
     */
    @JvmOverloads
    constructor(
        application: Application,
        actionService: ActionService,
        pubSubClient: PubSubClient? = null
    ) : this(application, actionService, pubSubClient, null)

    data class ActionStateHolder(val actionParam: ActionParam, val actionState: ActionState)

    private val liveData = MutableLiveData<ActionStateHolder>()
    val actionStateLiveData: LiveData<ActionStateHolder>
        get() = liveData

    /**
     * A handler passed in explicitly wins; otherwise one is created from pubSubClient, and with
     * neither there are no real-time updates.
     */
    private val actionStateHandler: ActionStateHandler? = actionStateHandler
        ?: pubSubClient?.let { ActionStateHandler(it) }

    init {
        this.actionStateHandler?.subscribe { actionParam, checked ->
            onActionStatusChanged(actionParam, checked)
        }
    }

    override fun onCleared() {
        // Ends the subscription made in init, so the handler no longer calls back into a cleared
        // ViewModel.
        actionStateHandler?.unsubscribe()
        super.onCleared()
    }

    override fun onActionChecked(param: ActionParam, checked: Boolean) {
        val data = ActionStateData(
            param.containerAri,
            param.objectAri,
            param.localId,
            if (checked) ActionState.DONE else ActionState.TODO
        )
        // The service call runs on the IO dispatcher, so results must go through postValue,
        // because setValue is only allowed on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                actionService.updateState(data.localId, data.state)
                // Posted only after updateState returns normally. If it throws, the previous state
                // is posted, so observers undo the change.
                liveData.postValue(ActionStateHolder(param, data.state))
            } catch (e: Exception) {
                liveData.postValue(ActionStateHolder(param, if (checked) ActionState.TODO else ActionState.DONE))
            }
        }
    }

    /**
     * Posts the received action state to [liveData]
     */
    private fun onActionStatusChanged(param: ActionParam, checked: Boolean) {
        val state = if (checked) ActionState.DONE else ActionState.TODO
        liveData.postValue(ActionStateHolder(param, state))
    }
}
