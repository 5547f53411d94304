package com.atlassian.mobilekit.module.analytics.core;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnonymousTracking;
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination;
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier;
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserTracking;
import com.atlassian.mobilekit.module.core.analytics.model.EmptyDataUsePolicyIdentifier;
import com.atlassian.mobilekit.module.core.analytics.model.Product;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;
import java.util.Set;

/**
 * A user tracker is always an anonymous tracker with the user added, so both kinds are built from
 * the same event factory setup.
 */
class AnalyticsTrackerFactory {

    /**
     * Creates an AnonymousTracker with the Set of Destinations and Analytics product
     * @param product mobile product e.g. confluence, jira etc
     * @param destinations set of destinations that will receive these events
     * @param defaultAttributes user attributes that come as default attributes for the new user
     */
    static @NotNull AnonymousTracking getAnonymousTracking(@NotNull Product product, @NotNull Set<Destination> destinations, @Nullable Map<String, Object> defaultAttributes) {
        // The third argument is always null here. The defaultAttributes parameter may also be
        // null.
        AnalyticsEventFactory eventFactory = new AnalyticsEventFactory(product, defaultAttributes, null, EmptyDataUsePolicyIdentifier.INSTANCE);
        return new AnonymousTracker(eventFactory, destinations);
    }

    /**
     * Adds the user identifier to an Anonymous tracker
     * @param product mobile product e.g. confluence, jira etc
     * @param userIdentifier user identifier
     * @param destinations set of destinations that will receive these events
     * @param defaultAttributes user attributes that come as default attributes for the new user
     */
    static @NotNull UserTracking getUserTracking(@NotNull Product product, @NotNull UserIdentifier userIdentifier, @NotNull Set<Destination> destinations, @Nullable Map<String, Object> defaultAttributes) {
        // Builds a new anonymous tracker on every call. Nothing is cached, so two calls give
        // separate trackers.
        return getAnonymousTracking(product, destinations, defaultAttributes).addUser(userIdentifier, EmptyDataUsePolicyIdentifier.INSTANCE);
    }

}
