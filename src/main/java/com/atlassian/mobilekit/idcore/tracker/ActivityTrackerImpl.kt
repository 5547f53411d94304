/*
 * Listens to the application's activity lifecycle callbacks, registered at construction, and keeps
 * three things: a weak reference to the last resumed activity, a foreground flag, and weak
 * references to the newest created instance of each watched class. Each resume is also pushed into
 * a one-slot shared flow, which getForegroundActivityAfterIdle debounces. Each lifecycle change is
 * then passed on to every registered listener. A class must be passed to startTracking before its
 * activity is created, or that instance is never recorded.
 */
package com.atlassian.mobilekit.idcore.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull

internal class ActivityTrackerImpl(val application: Application) : Application.ActivityLifecycleCallbacks, ActivityTrackerApi {

    companion object {
        @VisibleForTesting
        const val TAG = "ActivityTrackerImpl"
        @VisibleForTesting
        const val RESUME_IDLE_DELAY = 500L
    }

    private var isAppForeground = false
    private val activityWatchers = mutableSetOf<Class<*>>()
    /**
     * Keyed by class name, so each watched class holds only its most recently created matching
     * instance.
     */
    private val activityWatcherMap = mutableMapOf<String, WeakReference<Activity>>()
    private var foregroundActivityRef: WeakReference<Activity> = WeakReference(null)
    /**
     * A copy-on-write set allows listeners to be added while a notification loop runs, and adding
     * the same listener twice has no effect.
     */
    private val listeners = CopyOnWriteArraySet<ActivityTrackerListener>()

    /**
     * With a replay of one and DROP_OLDEST, tryEmit never fails and the latest resume is replayed
     * to any collector that starts later.
     */
    private val activityResumedFlow = MutableSharedFlow<Unit>(1, 0, BufferOverflow.DROP_OLDEST)

    override fun registerListener(listener: ActivityTrackerListener) {
        listeners.add(listener)
    }

    override fun getForegroundActivity(): Activity? =
        foregroundActivityRef.get().let {
            // A finishing or configuration-changing activity counts as gone, so null is returned;
            // the reference is kept until that activity's stop or destroy callback.
            if (it == null || it.isFinishing || it.isChangingConfigurations) {
                null
            } else {
                it
            }
        }

    override fun isAppForeground() = isAppForeground

    override fun <T> startTracking(clazz: Class<T>) {
        activityWatchers.add(clazz)
    }

    override fun <T> stopTracking(clazz: Class<T>) {
        activityWatchers.remove(clazz)
    }

    override fun <T> getTrackingActivity(clazz: Class<T>): Activity? =
        activityWatcherMap[clazz.name]?.get().let {
            if (it == null || it.isFinishing || it.isChangingConfigurations) {
                null
            } else {
                it
            }
        }

    @OptIn(FlowPreview::class)
    override suspend fun getForegroundActivityAfterIdle(): Activity? {
        Sawyer.safe.d(TAG, "Starting Debounce")
        // Suspends until a resume is followed by 500 ms with no further resume. A replayed earlier
        // resume counts, so the wait can end after about 500 ms. If no activity has resumed yet,
        // it waits for the first resume.
        activityResumedFlow
            .debounce(RESUME_IDLE_DELAY)
            .firstOrNull()
        Sawyer.safe.d(TAG, "Exiting Debounce")
        return getForegroundActivity()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // isInstance also matches subclasses, so watching a base class records any subclass
        // instance under the base class's name.
        activityWatchers.forEach {
            if (it.isInstance(activity)) {
                activityWatcherMap[it.name] = WeakReference(activity)
            }
        }
        notifyActivityCreated(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // No tracked foreground activity means the app is coming back from the background
        val isBackgroundChange = (foregroundActivityRef.get() == null)
        foregroundActivityRef = WeakReference(activity)
        if (isBackgroundChange) {
            notifyAppForeground()
        }
        Sawyer.safe.d(TAG, "Resuming: ${activity.javaClass.name}")
        emitActivityResumed()
        notifyActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    /**
     * When activity A starts activity B, B resumes before A stops. The reference already points at
     * B by then, so A's stop is ignored and no background event fires.
     */
    override fun onActivityStopped(activity: Activity) {
        if (foregroundActivityRef.get() == activity) {
            foregroundActivityRef.clear()
            notifyAppBackground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Clearing the reference makes the next resume count as a return from the background,
        // which fires onAppForeground.
        if (foregroundActivityRef.get() == activity) {
            foregroundActivityRef.clear()
        }
        activityWatchers.forEach {
            // The entry is removed only if it still points at this instance, so destroying an
            // older instance keeps a newer one recorded for the same class.
            if (it.isInstance(activity) && activityWatcherMap[it.name]?.get() == activity) {
                activityWatcherMap.remove(it.name)
            }
        }
        notifyActivityDestroyed(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    private fun notifyAppForeground() {
        isAppForeground = true
        notifyListeners {
            onAppForeground()
        }
    }

    private fun notifyAppBackground() {
        isAppForeground = false
        notifyListeners {
            onAppBackground()
        }
    }

    private fun notifyActivityCreated(activity: Activity) {
        notifyListeners {
            notifyActivityCreated(activity)
        }
    }

    private fun notifyActivityResumed(activity: Activity) {
        notifyListeners {
            notifyActivityResumed(activity)
        }
    }

    private fun notifyActivityDestroyed(activity: Activity) {
        notifyListeners {
            notifyActivityDestroyed(activity)
        }
    }

    /**
     * The block runs with each listener as its receiver, in the set's iteration order.
     */
    private inline fun notifyListeners(notifyAction: ActivityTrackerListener.() -> Unit) {
        listeners.forEach { listener ->
            with(listener) {
                notifyAction()
            }
        }
    }

    private fun emitActivityResumed() {
        activityResumedFlow.tryEmit(Unit)
    }

    init {
        // Callbacks start only from this point, so an activity that was already resumed stays
        // unknown until its next resume.
        application.registerActivityLifecycleCallbacks(this)
    }
}
