/*
 * Forwards lifecycle events from an observed owner to a DefaultOAuthTokenErrorHandler. Only
 * ON_START has an effect: it invokes the wrapped handler's onSessionExpired(). Every other event,
 * and the catch-all onAny pass, does nothing.
 */
package com.brinolix.opsgenie.data.remote.interceptor.ouath;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DefaultOAuthTokenErrorHandler_LifecycleAdapter implements GeneratedAdapter {
    final DefaultOAuthTokenErrorHandler mReceiver;

    DefaultOAuthTokenErrorHandler_LifecycleAdapter(DefaultOAuthTokenErrorHandler receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass has no mapped method here, so it returns before any event is checked.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call always runs. With a logger, approveCall, given the method
            // name and call type 1, decides whether this invocation goes ahead.
            if (!hasLogger || logger.approveCall("onSessionExpired", 1)) {
                mReceiver.onSessionExpired();
            }
        }
    }
}
