/*
 * Implements the public local-auth API by building a Dagger component, storing it in the shared
 * dependency container and injecting its own collaborators from it. Each authenticate call first
 * records an analytics event. It then checks that the local auth system is set up before starting
 * LocalAuthActivity. The launch goes either through a caller-supplied launcher for a result, or
 * from the application context in lock-down mode. Session state, timeout and overlay calls are
 * passed on to the injected settings and overlay objects.
 */
package com.atlassian.mobilekit.module.authentication.localauth

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.localauth.analytics.GASLocalAuthEvent
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics
import com.atlassian.mobilekit.module.authentication.localauth.di.DaggerLocalAuthComponent
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDaggerModule
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import com.atlassian.mobilekit.module.authentication.localauth.overlay.LocalAuthSecureOverlay
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import javax.inject.Inject

internal class LocalAuthModule(
    application: Application,
    private val productInfo: LocalAuthProductInfo,
    atlassianAnonymousTracking: AtlassianAnonymousTracking,
    private val devicePolicy: DevicePolicyApi
) : LocalAuthModuleApi {
    /**
     * These lateinit fields are filled only by the inject call in init; reading any of them before
     * it completes throws.
     */
    @Inject
    internal lateinit var localAuthSystem: LocalAuthSystem

    @Inject
    internal lateinit var currentStatus: LocalAuthCurrentStatus

    @Inject
    internal lateinit var analytics: LocalAuthAnalytics

    @Inject
    internal lateinit var appCtx: Context

    @Inject
    internal lateinit var moduleSettings: LocalAuthSettings

    @Inject
    internal lateinit var localAuthOverlay: LocalAuthSecureOverlay

    init {
        // Assigning here replaces any component stored in the container before, including one from
        // an earlier module instance.
        LocalAuthDependencyContainer.component = DaggerLocalAuthComponent.builder()
            .localAuthDaggerModule(
                LocalAuthDaggerModule(
                    application,
                    productInfo,
                    atlassianAnonymousTracking,
                    devicePolicy
                )
            ).build()

        LocalAuthDependencyContainer.component.inject(this)
    }

    override fun isAvailable(): Boolean {
        return localAuthSystem.isSetup()
    }

    override fun authenticate(launcher: Launcher, requestCode: Int, promptInfo: LocalAuthPromptInfo, transparentMode: Boolean): Boolean {
        val isAvailable = isAvailable()
        val attributes = mutableMapOf<String, Any>()
        attributes["isTransparent"] = transparentMode
        attributes["isAvailable"] = isAvailable
        analytics.trackEvent(GASLocalAuthEvent.authenticateApiCalled, attributes)
        
        var result = false
        val context = launcher.context
        // A launcher without a context yields false even when local auth is available, and no
        // activity is started.
        if (isAvailable && context != null) {
            // The false argument is the lock-down flag, which authenticateAndLockDown passes as
            // true.
            launcher.launch(LocalAuthActivity.createNewIntent(context, promptInfo, productInfo, false, transparentMode), requestCode)
            result = true
        }
        return result
    }

    override fun authenticateAndLockDown(promptInfo: LocalAuthPromptInfo): Boolean {
        val isAvailable = isAvailable()
        val attributes = mutableMapOf<String, Any>()
        attributes["isAvailable"] = isAvailable
        analytics.trackEvent(GASLocalAuthEvent.authenticateLockDownApiCalled, attributes)

        var result = false
        if (isAvailable) {
            val intent = LocalAuthActivity.createNewIntent(appCtx, promptInfo, productInfo, true, false)
            // Starting an activity from the application context rather than an activity needs
            // FLAG_ACTIVITY_NEW_TASK. Assigning flags instead of adding to them also drops any
            // flags set by createNewIntent.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            appCtx.startActivity(intent)
            result = true
        }

        return result
    }

    override fun getInProgressStatus(): LiveData<Boolean> = currentStatus.getStatusLiveData()

    override fun isAuthenticated(): Boolean = moduleSettings.isAuthenticated()

    override fun setTimeout(timeoutInMillis: Long) {
        moduleSettings.setTimeoutDuration(timeoutInMillis)
    }

    /**
     * Synchronized so the validity check and the refresh of the last success time cannot
     * interleave with another call on this instance.
     */
    @Synchronized
    override fun restartTimeout(inForegroundSince: Long): Boolean {
        val isAuthenticated = moduleSettings.isAuthenticated(inForegroundSince)
        if (isAuthenticated) {
            // Only a still-valid session is extended; an expired one keeps its old success time
            // and the caller gets false.
            moduleSettings.setLastSuccessTime(System.currentTimeMillis())
        }
        return isAuthenticated
    }

    override fun setSecureOverlay(enabled: Boolean) {
        if (enabled) localAuthOverlay.start() else localAuthOverlay.stop()
    }
}
