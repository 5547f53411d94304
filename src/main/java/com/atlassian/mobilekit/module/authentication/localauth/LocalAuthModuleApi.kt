package com.atlassian.mobilekit.module.authentication.localauth

import android.app.Application
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

/**
 * Public entry point to local authentication. Get an instance through createModule.
 */
interface LocalAuthModuleApi {
    /**
     * True only when the local auth system is set up. Both authenticate calls return false
     * otherwise.
     */
    fun isAvailable(): Boolean
    
    /**
     * Checks the session without restarting its timeout, unlike restartTimeout.
     */
    fun isAuthenticated(): Boolean

    /**
     * Launches the LocalAuth flow.
     * @param launcher instance of [Launcher] so the module can launch the local auth activity.
     * @param requestCode user defined requestCode which will be used when [onActivityResult] is called.
     * @return true if local auth flow was successfully launched.
     */
    fun authenticate(launcher: Launcher, requestCode: Int, promptInfo: LocalAuthPromptInfo, transparentMode: Boolean = false): Boolean

    /**
     * Launches the LocalAuth flow in lock-down mode.
     * @return true if local auth flow was successfully launched.
     */
    fun authenticateAndLockDown(promptInfo: LocalAuthPromptInfo): Boolean

    /**
     * Tells whether the user has been previously authenticated and the current session is still valid;
     * if so, the session timeout is restarted.
     *
     * @param inForegroundSince epoch time when the app moved to the foreground again.
     * @return true if previous session is still valid otherwise false.
     */
    fun restartTimeout(inForegroundSince: Long = 0): Boolean

    /**
     * Tells you when the local auth flow starts and when it ends.
     * @return LiveData that emits data true when authentication process starts and false when it is finished.
     */
    fun getInProgressStatus(): LiveData<Boolean>

    /**
     * Allows to set the timeout user authentication session.
     * @param timeoutInMillis timeout duration in milliseconds.
     */
    fun setTimeout(timeoutInMillis: Long)

    /**
     * Starts/stops the secure overlay.
     *
     * @param enabled true to start the secure overlay.
     */
    fun setSecureOverlay(enabled: Boolean)

    companion object {
        // Every call builds a new module and rebuilds the shared dependency component. Earlier
        // instances keep their injected objects, but the container now holds the new ones.
        fun createModule(
            application: Application,
            productInfo: LocalAuthProductInfo,
            atlassianAnonymousTracking: AtlassianAnonymousTracking,
            devicePolicyApi: DevicePolicyApi
        ): LocalAuthModuleApi {
            return LocalAuthModule(application, productInfo, atlassianAnonymousTracking, devicePolicyApi)
        }
    }
}
