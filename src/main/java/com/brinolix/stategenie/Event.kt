/*
 * Marker type for the values that a store publishes as events.
 */
package com.brinolix.stategenie

public interface Event
