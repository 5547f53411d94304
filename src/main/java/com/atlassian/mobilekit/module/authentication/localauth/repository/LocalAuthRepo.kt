/*
 * Keeps the state of every local authentication request in one LiveData map keyed by request id,
 * and turns lifecycle events into status changes on those entries. A caller first gets a request's
 * LiveData through getRequestData, which creates or resets its entry. Start, exit and result
 * events then replace that entry. Events for ids without an entry are ignored. Each update copies
 * the map and publishes the copy instead of editing the published map.
 */
package com.atlassian.mobilekit.module.authentication.localauth.repository

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.atlassian.mobilekit.authentication.localauth.OpenClassDebug
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem
import javax.inject.Inject

@OpenClassDebug
internal class LocalAuthRepo : LocalAuthResultCallback {
    private val repoData = MutableLiveData<HashMap<String, LocalAuthData>>()
    @Inject
    internal lateinit var localAuthSystem: LocalAuthSystem
    @Inject
    internal lateinit var settings: LocalAuthSettings

    init {
        // Fills localAuthSystem and settings, which initForRequest and finishWithResult rely on.
        LocalAuthDependencyContainer.component.inject(this)
        // Every method reads repoData.value through ?.let and does nothing while it is null, so
        // the empty map must be set here; setValue requires the main thread.
        setValue(HashMap())
    }

    /**
     * The entry is written synchronously before mapping, so the first emission already holds the
     * id; any map lacking it makes the transform throw.
     */
    fun getRequestData(localAuthRequest: LocalAuthRequest): LiveData<LocalAuthData> {
        initForRequest(localAuthRequest)
        return repoData.map {
            it[localAuthRequest.requestId] ?: throw IllegalArgumentException("Invalid request id")
        }
    }

    /**
     * Moves the request to IN_PROGRESS; when callbacks were nulled by localAuthExited, the list
     * restarts with just this one.
     */
    fun localAuthStarted(requestId: String, callback: LocalAuthCallback) {
        repoData.value?.let { requests ->
            val requestData = requests[requestId]
            requestData?.let {
                // The new callback goes first, followed by the ones already registered
                val callbacks = ArrayList<LocalAuthCallback>()
                callbacks.add(callback)
                it.authCallbacks?.let { prevCallbacks ->
                    callbacks.addAll(prevCallbacks)
                }
                val newData = HashMap(requests)
                newData[requestId] = it.copy(status = LocalAuthStatus.IN_PROGRESS, authCallbacks = callbacks)
                postValue(newData)
            }
        }
    }

    /**
     * Destroys every callback of the request and nulls the list, leaving the status unchanged.
     */
    fun localAuthExited(requestId: String) {
        repoData.value?.let { requests ->
            val requestData = requests[requestId]
            requestData?.let {
                val cbs = it.authCallbacks
                if (cbs != null) {
                    for (cb in cbs) {
                        cb.destroy()
                    }
                }
                val newData = HashMap(requests)
                newData[requestId] = it.copy(authCallbacks = null)
                postValue(newData)
            }
        }
    }

    /**
     * For example, RESULT_OK (-1) gives SUCCESS, RESULT_CANCELED (0) gives CANCELED, and an
     * unlisted code such as 1 gives FAILED; callbacks are kept.
     */
    override fun finishWithResult(requestId: String, resultCode: Int) {
        repoData.value?.let { requests ->
            val requestData = requests[requestId]
            requestData?.let {
                val status = when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Written before the status is posted, so observers reacting to SUCCESS
                        // can read the new time.
                        settings.setLastSuccessTime(System.currentTimeMillis())
                        LocalAuthStatus.SUCCESS
                    }
                    Activity.RESULT_CANCELED -> LocalAuthStatus.CANCELED
                    // Result code reported when authentication is locked out
                    2010 -> LocalAuthStatus.ERROR_LOCKOUT
                    else -> LocalAuthStatus.FAILED
                }
                val newData = HashMap(requests)
                newData[requestId] = it.copy(status = status)
                postValue(newData)
            }
        }
    }

    private fun setValue(data: HashMap<String, LocalAuthData>) {
        repoData.value = data
    }

    /**
     * Callable off the main thread, but delivery is deferred, so repoData.value read right
     * afterwards may still be the old map.
     */
    private fun postValue(data: HashMap<String, LocalAuthData>) {
        repoData.postValue(data)
    }

    private fun initForRequest(request: LocalAuthRequest) {
        repoData.value?.let {
            val setupComplete = localAuthSystem.isSetup()
            val prevData = it[request.requestId]
            val prevAuthCallbacks = ArrayList<LocalAuthCallback>()

            if (prevData != null) {
                // A finished entry is left alone, so re-requesting it replays its final status; an
                // unfinished one becomes RECONNECT, or SUCCESS when the system is not set up.
                if (!isComplete(prevData.status)) {
                    val newData = HashMap(it)
                    val status = if (setupComplete) LocalAuthStatus.RECONNECT else LocalAuthStatus.SUCCESS
                    prevData.authCallbacks?.let { prevCbs ->
                        prevAuthCallbacks.addAll(prevCbs)
                    }
                    newData[request.requestId] = LocalAuthData(request, status, prevAuthCallbacks)
                    setValue(newData)
                }
            } else {
                val newData = HashMap(it)
                // Only with setup are the previous request's callbacks carried over: each gets the
                // new id through restartIfPossible and stays in the old entry's list too.
                if (setupComplete) {
                    val prevRequestId = request.prevRequestId
                    if (prevRequestId != null) {
                        val prevRequestData = newData[prevRequestId]
                        if (prevRequestData != null) {
                            val prevAuthCbs = prevRequestData.authCallbacks
                            if (prevAuthCbs != null) {
                                for (cb in prevAuthCbs) {
                                    cb.restartIfPossible(request.requestId)
                                    prevAuthCallbacks.add(cb)
                                }
                            }
                        }
                    }
                }
                newData[request.requestId] = LocalAuthData(request, if (setupComplete) LocalAuthStatus.INITIAL else LocalAuthStatus.SUCCESS, prevAuthCallbacks)
                setValue(newData)
            }
        }
    }

    /**
     * INITIAL, RECONNECT and IN_PROGRESS count as unfinished.
     */
    private fun isComplete(status: LocalAuthStatus): Boolean {
        return status == LocalAuthStatus.SUCCESS
                || status == LocalAuthStatus.FAILED
                || status == LocalAuthStatus.CANCELED
                || status == LocalAuthStatus.ERROR_LOCKOUT
    }

    companion object {
        const val TAG = "LocalAuthRepo"
    }
}
