/*
 * Builds DefaultAlertDetailAnalyticTracker instances for Dagger, pulling the user tracker from a
 * provider each time get is called. The static create wraps a provider in a factory, and
 * newInstance is the one construction point that get also goes through.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAlertDetailAnalyticTracker_Factory implements Factory<DefaultAlertDetailAnalyticTracker> {
    /**
     * The provider is held rather than resolved up front, so the user tracker is looked up only
     * when get runs, and is asked for again on every call.
     */
    private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

    public DefaultAlertDetailAnalyticTracker_Factory(
        Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
        this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
    }

    @Override
    public DefaultAlertDetailAnalyticTracker get() {
        // Every call builds a new tracker through newInstance; nothing here caches the result.
        return newInstance(opsgenieUserTrackerProvider.get());
    }

    public static DefaultAlertDetailAnalyticTracker_Factory create(
            Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
        return new DefaultAlertDetailAnalyticTracker_Factory(opsgenieUserTrackerProvider);
    }

    /**
     * Takes an already resolved tracker, so callers holding one can build the object without any
     * provider.
     */
    public static DefaultAlertDetailAnalyticTracker newInstance(
      OpsgenieUserTracker opsgenieUserTracker) {
        return new DefaultAlertDetailAnalyticTracker(opsgenieUserTracker);
    }
}
