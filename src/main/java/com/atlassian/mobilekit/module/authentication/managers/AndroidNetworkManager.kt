/*
 * Reports device connectivity and power or standby state through Android system services, and
 * probes whether the staging login endpoint from AtlassianConfig answers a HEAD request with
 * status 200. isNetworkAvailable feeds two paths: the probe, which returns false at once when
 * offline, and a BehaviorSubject that onConnectionChanged updates under a lock.
 * waitForConnectivity first pushes a fresh reading, then returns an observable that emits the
 * first true value. Restriction reporting reads the standby bucket on API P and above, reports 0
 * below that, and adds inactivity, interactivity and idle-mode flags. The probe blocks, so callers
 * run it off the UI thread or through checkForAtlassianNetwork.
 */
package com.atlassian.mobilekit.module.authentication.managers

import android.app.usage.UsageStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import androidx.annotation.RequiresApi
import com.atlassian.mobilekit.module.authentication.tokens.AtlassianConfig
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import okhttp3.Request
import rx.Observable
import rx.subjects.BehaviorSubject

class AndroidNetworkManager @Inject constructor(private val context: Context) : NetworkManager {
    /**
     * Holds the latest connectivity reading; a BehaviorSubject replays its last value to new
     * subscribers, so waiters see the current state without waiting for a change.
     */
    private val connectivityStatus = BehaviorSubject.create<Boolean>()
    /**
     * Guards both emission and subscription set-up, so onNext calls from different threads never
     * overlap.
     */
    private val connectionStatusLock = Any()

    override fun isNetworkAvailable(): Boolean {
        val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A null active network, as in airplane mode, yields false instead of throwing.
        return activeNetwork?.isConnected == true
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getNetworkRestrictionsForP(): NetworkRestrictions {
        val usageStatsManager =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val appStandbyBucket = usageStatsManager.appStandbyBucket
        return getNetworkRestrictions(appStandbyBucket)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getNetworkRestrictionsForM(): NetworkRestrictions {
        // No standby bucket is read on this path, so 0 is reported for it.
        return getNetworkRestrictions(0)
    }

    /**
     * The version check runs at runtime so that the API 28 call in getNetworkRestrictionsForP is
     * made only on devices that have it.
     */
    override fun getNetworkRestrictions(): NetworkRestrictions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getNetworkRestrictionsForP() else getNetworkRestrictionsForM()

    /**
     * Verifies whether the current device is connecting from the Atlassian network
     *
     * This is done by issuing a HEAD request to the login endpoint and checking if a 200 status is returned.
     * This call must run off the UI thread.
     *
     * @return true if we are in the Atlassian network, false otherwise
     */
    override fun isInAtlassianNetwork(): Boolean {
        // if there is no connectivity, we know we are not in the Atl network
        return if (!isNetworkAvailable()) {
            false
        } else try {
            val config = AtlassianConfig.STG
            val idHost = config.idHost
            val loginSuffix = config.loginSuffix
            val url = "https://$idHost${loginSuffix.split(Regex("\\?")).first()}"
            // A new client is built for each call with no cache, so a stored response cannot
            // answer for a live request; reads give up after 3000 ms.
            val client = OkHttpClient.Builder()
                .cache(null)
                .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build()
            val request = Request.Builder()
                .url(url)
                .head()
                .build()
            val response = client.newCall(request).execute()
            // use closes the response even if reading the code fails; any status other than 200
            // gives false.
            response.use {
                HTTP_STATUS_OK == it.code
            }
        } catch (e: Exception) {
            // Any error, such as a timeout, means we are not in the Atlassian network
            false
        }
    }

    override fun checkForAtlassianNetwork(): rx.Observable<Boolean> {
        // fromCallable runs the blocking probe only on subscription, so the subscriber's scheduler
        // decides which thread it runs on.
        return rx.Observable.fromCallable { isInAtlassianNetwork() }
    }

    override fun waitForConnectivity(): rx.Observable<Boolean> {
        // Pushes a current reading first, so if the device is already online the returned
        // observable emits true and completes at once.
        onConnectionChanged()
        // defer builds the chain for each subscriber; serialize keeps emissions from several
        // threads in order, and take(1) completes after the first true.
        return rx.Observable.defer {
            synchronized(connectionStatusLock) {
                return@defer connectivityStatus.serialize()
                    .filter { it }
                    .take(1)
            }
        }
    }

    override fun onConnectionChanged() {
        synchronized(connectionStatusLock) {
            // Each call re-reads the state and emits it even when unchanged, so repeated values
            // can occur; waiters only react to true.
            connectivityStatus.onNext(isNetworkAvailable())
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getNetworkRestrictions(appStandbyBucket: Int): NetworkRestrictions {
        val usageStatsManager =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return NetworkRestrictions(
                appStandByBucket = appStandbyBucket,
                isAppInactive = isAppInactive(usageStatsManager),
                isDeviceInteractive = powerManager.isInteractive,
                isDeviceIdleMode = powerManager.isDeviceIdleMode)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun isAppInactive(usageStatsManager: UsageStatsManager): Boolean {
        return try {
            // Any Throwable here is reported as not inactive rather than propagated.
            usageStatsManager.isAppInactive(context.packageName)
        } catch (ignore: Throwable) {
            false
        }
    }

    companion object {
        private const val HTTP_STATUS_OK = 200
        private const val READ_TIMEOUT_MS = 3000L

        /**
         * @deprecated Use constructor instead
         */
        @Deprecated(
            "Use constructor instead",
            replaceWith = ReplaceWith("AndroidNetworkManager(context)", imports = [
                "com.atlassian.mobilekit.module.authentication.managers.AndroidNetworkManager"
            ]))
        /**
         * Lets Java callers write AndroidNetworkManager.newInstance(context) without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(context: Context): AndroidNetworkManager {
            return AndroidNetworkManager(context)
        }
    }
}
