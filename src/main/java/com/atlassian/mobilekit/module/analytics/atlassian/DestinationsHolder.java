/*
 * The constructor queues loadDestinations on the offload executor, and each public method queues a
 * task that reads the destination lists through getInternalState, so calls return at once and the
 * work runs later. If a task runs before the background load, it loads the lists itself; the
 * synchronized null check means only one InternalState is ever built. Once built, the lists never
 * change, and if no segment destination is available every call becomes a no-op.
 */
package com.atlassian.mobilekit.module.analytics.atlassian;

import androidx.annotation.NonNull;

import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination;
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination;
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier;
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent;
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAnalyticsOrigin;
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier;
import com.atlassian.mobilekit.module.core.analytics.model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Forwards events and EMAU tracking to lazily loaded destinations,
// always on the executor used to offload requests.
final class DestinationsHolder implements Destination, EMAUEventTracking {

    /**
     * Supplies the offload executor and is handed to DestinationFactory when destinations are
     * built.
     */
    private final ServiceLocator serviceLocator;
    private final boolean isDebug;
    private final AtlassianAnalyticsOrigin origin;

    // initially not loaded; filled in the background or on first use
    @SuppressWarnings("PMD.NullAssignment")
    private volatile InternalState internalState = null;

    DestinationsHolder(@NonNull final ServiceLocator serviceLocator,
                       final boolean isDebug,
                       @NonNull final AtlassianAnalyticsOrigin origin) {
        this.isDebug = isDebug;
        this.serviceLocator = serviceLocator;
        this.origin = origin;

        // load our destinations in the background
        serviceLocator.getExecutorToOffloadRequests().execute(this::loadDestinations);
    }

    /**
     * If the background load and a first task race, the second thread waits on the lock, then sees
     * the state set and builds nothing.
     */
    private synchronized void loadDestinations() {
        if (internalState == null) {

            List<Destination> destinationList = new ArrayList<>();
            // Only the segment destination is used, for both events and EMAU tracking.
            List<EMAUEventTracking> eMAUEventTrackers = new ArrayList<>();

            SegmentDestination sd = DestinationFactory.getSegmentDestination(serviceLocator, isDebug, origin);
            // A null destination still leads to a stored state with empty lists, and loading is
            // not tried again.
            if (sd != null) {
                eMAUEventTrackers.add(sd);
                destinationList.add(sd);
            }

            // One volatile write publishes both lists together, so readers see either null or a
            // complete state.
            internalState = new InternalState(destinationList, eMAUEventTrackers);
        }
    }

    /**
     * The unlocked volatile read is the fast path after loading; only a null read enters the
     * synchronized load.
     */
    private InternalState getInternalState() {
        if (internalState == null) {
            loadDestinations();
        }
        return internalState;
    }

    @Override
    public void startTrackingEMAU(@NonNull final UserIdentifier userIdentifier,
                                  @NonNull final Product product,
                                  @NonNull final Map<String, ?> customDimensions,
                                  @NonNull final DataUsePolicyIdentifier dataUsePolicyIdentifier) {
        serviceLocator.getExecutorToOffloadRequests().execute(() -> {
            // The arguments are captured by reference, so the caller's map is read when the task
            // runs, not when this method returns.
            for(EMAUEventTracking t: getInternalState().emauEventTrackings) {
                t.startTrackingEMAU(userIdentifier, product, customDimensions, dataUsePolicyIdentifier);
            }
        });
    }

    @Override
    public void startTrackingEMAU(@NonNull final UserIdentifier userIdentifier,
                                  @NonNull final Product product,
                                  @NonNull final Map<String, ?> customDimensions,
                                  @NonNull final DataUsePolicyIdentifier dataUsePolicyIdentifier,
                                  @NonNull final Map<String, String> aliases,
                                  @NonNull final Map<String, String> groups) {
        serviceLocator.getExecutorToOffloadRequests().execute(() -> {
            for(EMAUEventTracking t: getInternalState().emauEventTrackings) {
                t.startTrackingEMAU(userIdentifier, product, customDimensions, dataUsePolicyIdentifier, aliases, groups);
            }
        });
    }

    @Override
    public void stopTrackingEMAU() {
        // Queued like the start calls, so whether it runs after them depends on the executor's
        // ordering.
        serviceLocator.getExecutorToOffloadRequests().execute(() -> {
            for(EMAUEventTracking t: getInternalState().emauEventTrackings) {
                t.stopTrackingEMAU();
            }
        });
    }

    @Override
    public void track(@NonNull final AnalyticsEvent event) {
        serviceLocator.getExecutorToOffloadRequests().execute(() -> {
            for(Destination t: getInternalState().destinations) {
                t.track(event);
            }
        });
    }

    /**
     * Groups both lists so they can be published by a single assignment.
     */
    private static final class InternalState {
        final List<Destination> destinations;
        final List<EMAUEventTracking> emauEventTrackings;

        InternalState(List<Destination> destinations, List<EMAUEventTracking> emauEventTrackings) {
            this.destinations = destinations;
            this.emauEventTrackings = emauEventTrackings;
        }
    }
}
