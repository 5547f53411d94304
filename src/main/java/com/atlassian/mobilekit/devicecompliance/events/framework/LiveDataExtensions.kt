/*
 * Watches a LiveData until a value passes the predicate or a main-looper timeout fires, whichever
 * comes first, then detaches the observer.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

internal fun <T> LiveData<T>.receiveWhenOrTimeout(
    predicate: (T) -> Boolean,
    observer: (T) -> Unit,
    timeoutInMillis: Long,
    onTimeout: () -> Unit
) {
    val taggedObserver = object : Observer<T> {
        val handler = Handler(Looper.getMainLooper())

        init {
            // The timeout is posted while the observer is being built, just before observeForever,
            // so the clock starts at registration.
            handler.postDelayed({
                removeObserver(this)
                onTimeout()
            }, timeoutInMillis)
        }

        override fun onChanged(value: T) {
            if (predicate(value)) {
                // Clearing the pending timeout first keeps onTimeout from running after a match.
                handler.removeCallbacksAndMessages(null)
                removeObserver(this)
                observer(value)
            }
        }
    }
    observeForever(taggedObserver)
}
