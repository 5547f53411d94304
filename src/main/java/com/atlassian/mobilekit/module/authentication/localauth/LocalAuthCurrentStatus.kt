/*
 * Tracks whether a blocking local-auth screen is in the foreground and publishes that as a Boolean
 * LiveData that starts at false. The constructor registers the instance for lifecycle callbacks of
 * every activity in the application. Resume, create and destroy events feed setInProgress. A flag
 * records whether a transparent (non-blocking) local-auth activity exists, and while it is set
 * every emission is false.
 */
package com.atlassian.mobilekit.module.authentication.localauth

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthTransparentActivity

/**
 * This class listens to Activities' lifecycle events and updates a LiveData object
 * each time the LocalAuth system authentication process starts's (or ends).
 */
internal class LocalAuthCurrentStatus(app: Application): Application.ActivityLifecycleCallbacks {
    private val TAG: String = LocalAuthCurrentStatus::class.java.simpleName
    private val backingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set between creation and destruction of a LocalAuthTransparentActivity; while set, it
     * suppresses true emissions.
     */
    private var isNonBlockingLocalAuthInProgress = false

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    internal fun getStatusLiveData(): LiveData<Boolean> = backingLiveData

    internal fun setInProgress(inProgress: Boolean) {
        // Example: a LocalAuthActivity resumes while a transparent one is alive, so true && !true
        // emits false. Assigning value must happen on the main thread, where lifecycle callbacks
        // arrive.
        backingLiveData.value = inProgress && !isNonBlockingLocalAuthInProgress
    }

    override fun onActivityResumed(activity: Activity) {
        // Any other activity resuming emits false, so moving from the auth screen to another
        // activity ends the in-progress state.
        setInProgress(isLocalAuth(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        val isNonBlockingLocalAuth = isNonBlockingLocalAuth(activity)
        if (isNonBlockingLocalAuth) {
            isNonBlockingLocalAuthInProgress = false
        }

        if(isNonBlockingLocalAuth || isLocalAuth(activity)) {
            setInProgress(false)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if(isNonBlockingLocalAuth(activity)) {
            isNonBlockingLocalAuthInProgress = true
            setInProgress(false)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // do nothing
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // do nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // do nothing
    }

    override fun onActivityStopped(activity: Activity) {
        // do nothing
    }

    private fun isLocalAuth(activity: Activity): Boolean = activity is LocalAuthActivity && !isNonBlockingLocalAuth(activity)

    private fun isNonBlockingLocalAuth(activity: Activity): Boolean = activity is LocalAuthTransparentActivity
}
