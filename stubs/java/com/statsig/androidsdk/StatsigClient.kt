// Stand-in for the Statsig Android SDK (not served): only the members this project calls.
package com.statsig.androidsdk

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * A feature-gate host without a network: the gates that are ON are the comma-separated names in
 * the JVM system property "statsig.gates" (read on every check); all other gates are off.
 * overrideGate() wins over the property. Configs and experiments have no values. Callbacks run
 * on the main looper right after the call returns.
 */
class StatsigClient {
    private val overrides = ConcurrentHashMap<String, Boolean>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    private var initialized = false

    @Volatile
    private var user: StatsigUser? = null

    var stableID: String = ""
        private set

    fun initializeAsync(
        application: Application,
        sdkKey: String,
        user: StatsigUser? = null,
        callback: IStatsigCallback? = null,
        options: StatsigOptions = StatsigOptions(),
    ) {
        val start = SystemClock.elapsedRealtime()
        this.user = user
        stableID = options.overrideStableID ?: storedStableId(application)
        initialized = true
        // This stub always reports success because nothing is fetched, whereas the Statsig SDK
        // fetches values from its servers and can report a failed initialization.
        mainHandler.post {
            callback?.onStatsigInitialize(InitializationDetails(SystemClock.elapsedRealtime() - start, true))
        }
    }

    fun updateUserAsync(user: StatsigUser?, callback: IStatsigCallback? = null) {
        this.user = user
        // In this stub the new user changes no gate value, whereas the SDK fetches the values
        // evaluated for the new user.
        mainHandler.post { callback?.onStatsigUpdateUser() }
    }

    fun checkGate(gateName: String): Boolean = getFeatureGate(gateName).value

    fun checkGateWithExposureLoggingDisabled(gateName: String): Boolean =
        getFeatureGateWithExposureLoggingDisabled(gateName).value

    fun getFeatureGate(gateName: String): FeatureGate =
        getFeatureGateWithExposureLoggingDisabled(gateName).also { logExposure("gate", gateName, it.value) }

    fun getFeatureGateWithExposureLoggingDisabled(gateName: String): FeatureGate {
        val override = overrides[gateName]
        return when {
            override != null -> FeatureGate(gateName, override, EvaluationDetails(EvaluationReason.LocalOverride))
            !initialized -> FeatureGate(gateName, false, EvaluationDetails(EvaluationReason.Uninitialized))
            else -> FeatureGate(gateName, gateName in gatesOn(), EvaluationDetails(EvaluationReason.Bootstrap))
        }
    }

    fun getConfig(configName: String): DynamicConfig =
        getConfigWithExposureLoggingDisabled(configName).also { logExposure("config", configName, null) }

    /**
     * Always empty in this stub, whereas the SDK returns the values its servers evaluated for the
     * user.
     */
    fun getConfigWithExposureLoggingDisabled(configName: String): DynamicConfig = emptyConfig(configName)

    fun getExperiment(experimentName: String): DynamicConfig =
        getExperimentWithExposureLoggingDisabled(experimentName).also { logExposure("experiment", experimentName, null) }

    fun getExperimentWithExposureLoggingDisabled(experimentName: String): DynamicConfig = emptyConfig(experimentName)

    fun manuallyLogExperimentExposure(experimentName: String, keepDeviceValue: Boolean) {
        logExposure("experiment", experimentName, null)
    }

    fun overrideGate(gateName: String, value: Boolean) {
        overrides[gateName] = value
    }

    fun removeOverride(name: String) {
        overrides.remove(name)
    }

    fun removeAllOverrides() {
        overrides.clear()
    }

    /** Shows every known gate (from the property and the overrides) with its value. */
    fun openDebugView(context: Context) {
        val text = (gatesOn() + overrides.keys).sorted()
            .joinToString("\n") { "$it: ${getFeatureGateWithExposureLoggingDisabled(it).value}" }
        AlertDialog.Builder(context)
            .setTitle("Statsig gates (user ${user?.userID ?: "-"})")
            .setMessage(text.ifEmpty { "No gates are on." })
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun gatesOn(): Set<String> =
        System.getProperty(GATES_PROPERTY).orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()

    private fun emptyConfig(name: String) = DynamicConfig(
        name,
        emptyMap(),
        EvaluationDetails(if (initialized) EvaluationReason.Bootstrap else EvaluationReason.Uninitialized),
    )

    private fun logExposure(kind: String, name: String, value: Boolean?) {
        // In this stub exposures only go to Logcat, whereas the SDK queues them as events and
        // sends them to its servers.
        Log.d(TAG, "exposure $kind $name${value?.let { " = $it" }.orEmpty()} for ${user?.userID ?: stableID}")
    }

    /** A random id made once per install and kept in SharedPreferences. */
    private fun storedStableId(context: Context): String {
        val preferences = context.getSharedPreferences("com.statsig.androidsdk", Context.MODE_PRIVATE)
        return preferences.getString("stable_id", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("stable_id", it).apply() }
    }

    companion object {
        const val GATES_PROPERTY = "statsig.gates"
        private const val TAG = "Statsig"
    }
}
