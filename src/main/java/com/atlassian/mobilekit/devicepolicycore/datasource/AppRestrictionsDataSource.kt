/*
 * Reads this app's Android managed configuration (application restrictions), turns the supported
 * keys into an AppRestrictionsConfig and publishes it through a StateFlow that starts with a null
 * login account. A read starts on construction, on each system restrictions-changed broadcast and
 * on each handleAppRestrictionsUpdate call. Each read runs on the IO dispatcher, compares new
 * values with the current flow value to find changed keys, sends a read or update analytics event,
 * then emits the config. The broadcast receiver is registered at most once, from onCreate of the
 * lifecycle owner, which is attached on the main dispatcher.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.RestrictionsManager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.analytics.GASDevicePolicyCoreEvents

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Class for managing App Restrictions related data.
 */
internal class AppRestrictionsDataSource(
    private val context: Context,
    private val valueWrapper: AppRestrictionsValueWrapper,
    private val analytics: DevicePolicyCoreAnalytics,
    private val dispatcherProvider: DispatcherProvider,
    private val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
) : DefaultLifecycleObserver {

    /**
     * Lazy, so the receiver object is first created when onCreate registers it.
     */
    private val appRestrictionsChangeReceiver by lazy { createReceiver() }
    /**
     * Keeps the same receiver from being registered twice if onCreate runs again.
     */
    private var isReceiverRegistered = false
    /**
     * Null when the service is unavailable; every read then returns early and the flow keeps its
     * last value.
     */
    private val restrictionsManager: RestrictionsManager? =
        context.getSystemService(Context.RESTRICTIONS_SERVICE) as? RestrictionsManager
    private val appRestrictionsStateFlow = MutableStateFlow(
        AppRestrictionsConfig(
            loginAccount = null,
        ),
    )

    init {
        // Read the current managed configuration at startup
        postAppRestrictionsChangeEventAsync()
        // Lifecycle observers must be added on the main thread, hence the main dispatcher; the
        // observer then gets onCreate once the owner reaches that state.
        CoroutineScope(dispatcherProvider.main).launch {
            lifecycleOwner.lifecycle.addObserver(this@AppRestrictionsDataSource)
        }
    }

    fun getAppRestrictionsState(): Flow<AppRestrictionsConfig> = appRestrictionsStateFlow

    override fun onCreate(owner: LifecycleOwner) {
        if (!isReceiverRegistered) {
            context.registerReceiver(
                appRestrictionsChangeReceiver,
                IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED),
            )
            isReceiverRegistered = true
        }
    }

    /**
     * For callers that learn of a change themselves; handled the same as the system broadcast.
     */
    fun handleAppRestrictionsUpdate() {
        postAppRestrictionsChangeEventAsync(updateReceived = true)
    }

    private fun createReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                postAppRestrictionsChangeEventAsync(updateReceived = true)
            }
        }
    }

    private fun postAppRestrictionsChangeEventAsync(updateReceived: Boolean = false) {
        // Each call launches in its own new scope, so two reads may run at once; the flow keeps
        // whichever emits last.
        CoroutineScope(dispatcherProvider.io).launch {
            postAppRestrictionsChangeEvent(updateReceived = updateReceived)
        }
    }

    private suspend fun postAppRestrictionsChangeEvent(updateReceived: Boolean) {
        val restrictions = restrictionsManager?.applicationRestrictions
        if (restrictions == null) {
            // Failed to get restrictions
            return
        }
        val updatedAttributes = arrayListOf<String>()
        val inUseAttributes = arrayListOf<String>()
        var appRestrictionsConfig = AppRestrictionsConfig(
            loginAccount = null,
        )
        for (key in KEY_ARR) {
            if (restrictions.containsKey(key)) {
                when (key) {
                    ENFORCE_LOGIN_ACCOUNT_KEY -> {
                        // Blank or missing values fall back to the wrapper's default; for example
                        // "  name  " becomes "name", while "   " gives null and so takes the
                        // default.
                        var attributeData = validateLoginAccount(
                            restrictions.getString(ENFORCE_LOGIN_ACCOUNT_KEY),
                        )
                        if (attributeData == null) {
                            attributeData = getLoginAccountRestrictionsData()
                        }
                        // Compared against the flow's current value before emitting; on the first
                        // update after a null start-up state, any non-null value counts as
                        // changed.
                        if (updateReceived) {
                            // get if app restriction has attribute update
                            if (appRestrictionsStateFlow.value.loginAccount != attributeData) {
                                updatedAttributes.add(ENFORCE_LOGIN_ACCOUNT_KEY)
                            }
                        }
                        // only mark attribute as in use when it is defined
                        if (attributeData != null) {
                            inUseAttributes.add(ENFORCE_LOGIN_ACCOUNT_KEY)
                        }
                        appRestrictionsConfig = appRestrictionsConfig.copy(loginAccount = attributeData)
                    }
                    else -> {
                        // use default values for all other keys
                    }
                }
            }
        }
        trackPolicyEvent(updateReceived, updatedAttributes, inUseAttributes)
        // Emitted even when nothing changed; StateFlow drops a value equal to its current one, so
        // collectors see only real changes.
        appRestrictionsStateFlow.emit(appRestrictionsConfig)
    }

    private fun getLoginAccountRestrictionsData(): String? {
        return valueWrapper.getLoginAccountRestrictionDefaultValue()
    }

    private fun trackPolicyEvent(
        updateReceived: Boolean,
        updatedAttributes: List<String>,
        inUseAttributes: List<String>,
    ) {
        // create analytics data
        val analyticsData = mutableMapOf<String, Any>().apply {
            // The count is always sent, even when zero, and the list only when non-empty; one
            // in-use key gives inUsePolicyCount=1 and inUsePolicies=[key].
            put(IN_USE_POLICY_COUNT, inUseAttributes.count())
            if (inUseAttributes.isNotEmpty()) {
                put(IN_USE_POLICIES_KEY, inUseAttributes)
            }
        }
        // Track updates when received.
        if (updateReceived) {
            // The update event fires on every update, with or without changed keys; without an
            // update, the read event fires only when something is in use.
            if (updatedAttributes.isNotEmpty()) {
                analyticsData[UPDATED_POLICIES_KEY] = updatedAttributes
            }
            analytics.trackPlatformEvent(
                event = GASDevicePolicyCoreEvents.policyUpdateEvent,
                attributes = analyticsData,
            )
        } else if (inUseAttributes.isNotEmpty()) {
            analytics.trackPlatformEvent(
                event = GASDevicePolicyCoreEvents.policyReadEvent,
                attributes = analyticsData,
            )
        }
    }

    private fun validateLoginAccount(data: String?): String? {
        // Blankness is checked before trimming, so non-blank text with surrounding spaces is kept,
        // trimmed.
        return data?.takeIf { it.isNotBlank() }?.trim()
    }

    /**
     * Add any app restrictions keys here so that they can be validated and handled.
     */
    companion object {
        const val ENFORCE_LOGIN_ACCOUNT_KEY = "atlassian.devicePolicyLoginAccount"

        const val IN_USE_POLICY_COUNT = "inUsePolicyCount"
        const val IN_USE_POLICIES_KEY = "inUsePolicies"
        const val UPDATED_POLICIES_KEY = "updatedPolicies"
        /**
         * Only keys listed here are read from the restrictions bundle; a key also needs its own
         * branch in postAppRestrictionsChangeEvent, or it falls into the empty else branch and is
         * ignored.
         */
        val KEY_ARR: Array<String> = arrayOf(
            ENFORCE_LOGIN_ACCOUNT_KEY,
        )
    }
}
