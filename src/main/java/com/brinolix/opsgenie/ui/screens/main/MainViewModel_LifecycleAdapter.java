/*
 * Forwards lifecycle events from a LifecycleOwner to MainViewModel: ON_RESUME calls onResume and
 * ON_STOP calls onStop, each with the owner, and every other event is ignored. If a
 * MethodCallsLogger is passed, each call runs only when the logger approves it.
 */
package com.brinolix.opsgenie.ui.screens.main;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MainViewModel_LifecycleAdapter implements GeneratedAdapter {
    final MainViewModel mReceiver;

    MainViewModel_LifecycleAdapter(MainViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger;
        if (logger != null) {
            hasLogger = true;
        } else {
            hasLogger = false;
        }

        // Dispatches made with onAny set reach neither method, so only the two specific events
        // trigger calls.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.approveCall("onResumeActivity", 1)) {
                    this.mReceiver.onResume(owner);
                }
            } else if (event == Lifecycle.Event.ON_STOP && (!hasLogger || logger.approveCall("onStopActivity", 1))) {
                this.mReceiver.onStop(owner);
            }
        }

    }
}
