package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store

/**
 * Everything the EMAU and session trackers persist.
 */
interface KeyValueStore : EMAUEventTrackerStore, EMAULastScreenEventTrackerStore, SessionTrackerStore
