/*
 * Runs a per-key engagement timer that fires an EMAU event through EMAUEventCallback while the app
 * stays in the foreground. Lifecycle calls from BackgroundHelper and startTracking/stopTracking
 * become actions fed to next(), a state machine guarded by a reentrant lock. That machine moves
 * between Idle, ViewForAWhile, RepeatCycle and WaitForAppActive and starts, resets or stops the
 * single EventTimer. When the timer expires, the current time is saved in the store and the
 * callback gets the key plus a snapshot of the properties. The machine then enters RepeatCycle for
 * another interval, and the stored time lets a later start wait only for the rest of the interval.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.EMAUEventCallback
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.EMAUEventTrackerStore
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.EventTimer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.TimerCallBack
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class EMAUEventTracker internal constructor(
    val uniqueID: EMAUKey,
    private val eventTimer: EventTimer,
    private val emauEventCallback: EMAUEventCallback,
    private val backgroundHelper: BackgroundHelper,
    private val store: EMAUEventTrackerStore,
    dataUsePolicyIdentifier: DataUsePolicyIdentifier,
    aliases: Map<String, String>,
    groups: Map<String, String>,
    private val timeProvider: () -> Long,
) : AppLifeCycle {
    private val dataUsePolicyIdentifier = dataUsePolicyIdentifier
    private val aliases = aliases
    private val groups = groups
    /**
     * Guards trackerState; it must be reentrant because next() holds it while initiateTracking,
     * continueTracking, trackInBackground and becomeIdle lock it again.
     */
    private val lock: Lock = ReentrantLock()
    /**
     * Only the four private transition methods assign this, each under lock.
     */
    private var trackerState: EMAUTrackerState = EMAUTrackerState.Idle

    /**
     * Sent to the callback on every firing; guarded by its own monitor rather than lock, so
     * startTracking can replace it before entering the state machine.
     */
    private val properties = mutableMapOf<String, Any>()

    /**
     * Kotlin runs initializers in declaration order, so every field above is set before lifecycle
     * calls can reach this tracker.
     */
    init {
        backgroundHelper.register(this)
    }

    private fun setProperties(properties: Map<String, Any>) {
        synchronized(this.properties) {
            this.properties.clear()
            this.properties.putAll(properties)
        }
    }

    /**
     * Returns a copy taken under the monitor, so the callback receives a snapshot that a later
     * startTracking cannot change.
     */
    private fun getProperties(): Map<String, Any> {
        synchronized(properties) {
            return properties.toMap()
        }
    }

    // ****************************************** Start  AppLifeCycle Implementation Methods *****************************************
    override fun onEnterForeground() {
        Sawyer.safe.d(TAG, "App is foregrounded")
        next(EMAUTrackerAction.AppActive)
    }

    override fun onEnterBackground() {
        Sawyer.safe.d(TAG, "App is backgrounded")
        next(EMAUTrackerAction.AppBackgrounded)
    }
    // ****************************************** End AppLifeCycle Implementation Methods *****************************************

    // ****************************************** Start State Transition Methods *****************************************

    private fun next(action: EMAUTrackerAction) {
        // Every transition is decided under lock, which serializes lifecycle, start/stop and timer
        // calls; an action that does not apply to the current state is ignored.
        withLock(lock) {
            trackerState.log()
            action.log()
            when (trackerState) {
                EMAUTrackerState.Idle -> {
                    when (action) {
                        EMAUTrackerAction.InitiateTracking -> {
                            initiateTracking()
                            return
                        }
                        // A start requested while backgrounded goes straight to WaitForAppActive,
                        // so the timer starts on the next foreground.
                        EMAUTrackerAction.TrackInBackground -> trackInBackground()
                        EMAUTrackerAction.AppActive -> return
                        EMAUTrackerAction.AppBackgrounded -> return
                        EMAUTrackerAction.ReceivedStop -> return
                        EMAUTrackerAction.ContinueTracking -> return
                    }
                }
                EMAUTrackerState.ViewForAWhile -> {
                    when (action) {
                        EMAUTrackerAction.ReceivedStop -> becomeIdle()
                        // Backgrounding during the view period stops the timer, and the delay is
                        // computed again on return.
                        EMAUTrackerAction.AppBackgrounded -> trackInBackground()
                        // Sent by recordAndContinueTracking after the first firing.
                        EMAUTrackerAction.ContinueTracking -> continueTracking()
                        EMAUTrackerAction.AppActive -> return
                        EMAUTrackerAction.InitiateTracking -> return
                        EMAUTrackerAction.TrackInBackground -> return
                    }
                }
                EMAUTrackerState.RepeatCycle -> {
                    when (action) {
                        EMAUTrackerAction.ContinueTracking -> continueTracking()
                        EMAUTrackerAction.ReceivedStop -> becomeIdle()
                        EMAUTrackerAction.AppBackgrounded -> trackInBackground()
                        EMAUTrackerAction.AppActive -> return
                        EMAUTrackerAction.InitiateTracking -> return
                        EMAUTrackerAction.TrackInBackground -> return
                    }
                }
                EMAUTrackerState.WaitForAppActive -> {
                    when (action) {
                        EMAUTrackerAction.ReceivedStop -> becomeIdle()
                        // On return to the foreground, the delay is recomputed from the stored
                        // last-fired time instead of resuming the old timer.
                        EMAUTrackerAction.AppActive -> initiateTracking()
                        EMAUTrackerAction.AppBackgrounded -> return
                        EMAUTrackerAction.ContinueTracking -> return
                        EMAUTrackerAction.InitiateTracking -> return
                        EMAUTrackerAction.TrackInBackground -> return
                    }
                }
            }
        }
    }
    // ****************************************** End State Transition Methods *****************************************

    fun startTracking(properties: Map<String, Any> = emptyMap()) {
        // Properties are replaced before the action is sent, so a later firing uses them; outside
        // Idle, a repeated call only updates properties, because InitiateTracking and
        // TrackInBackground are ignored there.
        setProperties(properties)
        if (backgroundHelper.isAppForeGround()) {
            Sawyer.safe.d(TAG, "App is foreground. Setting the Action to InitiateTracking")
            next(EMAUTrackerAction.InitiateTracking)
        } else {
            Sawyer.safe.d(TAG, "App is not in foreground. Setting the Action to TrackInBackground")
            next(EMAUTrackerAction.TrackInBackground)
        }
    }

    fun stopTracking() {
        Sawyer.safe.d(TAG, "Setting the Action to ReceivedStop")
        next(EMAUTrackerAction.ReceivedStop)
    }

    private fun continueTracking() {
        withLock(lock) {
            trackerState = EMAUTrackerState.RepeatCycle
        }
        // Later firings wait the full repeat interval, then run recordAndContinueTracking, which
        // loops back here.
        eventTimer.reset(EMAU_REPEAT_INTERVAL, object : TimerCallBack {
            override fun timeUp() {
                recordAndContinueTracking()
            }
        })
    }

    /**
     * Reads trackerState without taking lock.
     */
    internal fun currentTrackerState(): EMAUTrackerState = trackerState

    private fun initiateTracking() {
        withLock(lock) {
            trackerState = EMAUTrackerState.ViewForAWhile
        }
        // Example: a firing 600,000 ms ago leaves 3600 - 600 = 3000. With no stored time (-1), or
        // a firing over an interval ago (negative), maxOf raises the delay to
        // VIEW_CONTENT_DURATION, 2.
        val nextTrackingTime = timeRemainingForNextEMAUEvent()
        val nextTrackingTimeToUse = maxOf(nextTrackingTime, VIEW_CONTENT_DURATION)
        eventTimer.reset(nextTrackingTimeToUse, object : TimerCallBack {
            override fun timeUp() {
                recordAndContinueTracking()
            }
        })
    }

    /**
     * Runs from the timer callback, outside lock. The timestamp is saved first so the next
     * interval counts from this firing. ContinueTracking applies only in ViewForAWhile or
     * RepeatCycle, so a stop that arrived meanwhile leaves the tracker idle.
     */
    private fun recordAndContinueTracking() {
        recordEMAUEventTimeStamp()
        emauEventCallback.triggerEMAUEvent(uniqueID, getProperties(), dataUsePolicyIdentifier, aliases, groups)
        next(EMAUTrackerAction.ContinueTracking)
    }

    /**
     * The timer stops but the stored timestamp stays, so only the rest of the interval is waited
     * on the next foreground.
     */
    private fun trackInBackground() {
        withLock(lock) {
            trackerState = EMAUTrackerState.WaitForAppActive
        }
        eventTimer.stop()
    }

    private fun becomeIdle() {
        withLock(lock) {
            trackerState = EMAUTrackerState.Idle
        }
        Sawyer.safe.d(TAG, "Setting the Tracker state to Idle and stopping timer")
        eventTimer.stop()
    }

    private fun recordEMAUEventTimeStamp() {
        // The suffix gives each user and product pair its own stored last-fired time.
        val key = uniqueID.uniqueKey() + TIMESTAMP_SUFFIX
        val currentTime = timeProvider()
        store.saveLastEMAUTrackingTime(key, currentTime)
    }

    private fun timeRemainingForNextEMAUEvent(): Long {
        val key = uniqueID.uniqueKey() + TIMESTAMP_SUFFIX
        val lastFiredTime = store.getLastEMAUTrackingTime(key)
        if (lastFiredTime != -1L) {
            // Elapsed time from timeProvider is divided by 1000 to reach EMAU_REPEAT_INTERVAL's
            // unit; -1 from the store means no firing is recorded.
            return EMAU_REPEAT_INTERVAL + (lastFiredTime - timeProvider()) / 1000
        }
        return -1
    }

    /**
     * Unlocks in finally, so an exception in a transition or timer call cannot leave the lock
     * held.
     */
    private inline fun <T> withLock(lock: Lock, body: () -> T): T {
        lock.lock()
        try {
            return body()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Public so currentTrackerState() can return it; each object logs its own name.
     */
    sealed class EMAUTrackerState {
        object Idle : EMAUTrackerState() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker state is IDLE")
            }
        }
        object ViewForAWhile : EMAUTrackerState() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker state is VIEW_FOR_A_WHILE")
            }
        }
        object RepeatCycle : EMAUTrackerState() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker state is REPEAT_CYCLE")
            }
        }
        object WaitForAppActive : EMAUTrackerState() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker state is WAIT_FOR_APP_ACTIVE")
            }
        }
        abstract fun log()
    }

    /**
     * Inputs to next(): AppActive and AppBackgrounded come from lifecycle callbacks,
     * InitiateTracking and TrackInBackground from startTracking, ReceivedStop from stopTracking,
     * and ContinueTracking from a timer firing.
     */
    private sealed class EMAUTrackerAction {
        object AppActive : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker action is AppActive")
            }
        }
        object AppBackgrounded : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker action is AppBackgrounded")
            }
        }
        object ReceivedStop : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker action is ReceivedStop")
            }
        }
        object InitiateTracking : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker action is InitiateTracking")
            }
        }
        object ContinueTracking : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker action is ContinueTracking")
            }
        }
        object TrackInBackground : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker action is TrackInBackground")
            }
        }
        abstract fun log()
    }

    companion object {
        const val TIMESTAMP_SUFFIX = "-lastFiredTime"
        /**
         * Both durations share one unit, so maxOf can compare them and eventTimer.reset takes
         * either.
         */
        const val EMAU_REPEAT_INTERVAL = 3600L // 1 hour
        const val VIEW_CONTENT_DURATION = 2L // 2 seconds
        const val TAG = "EMAUEventTracker"
    }
}
