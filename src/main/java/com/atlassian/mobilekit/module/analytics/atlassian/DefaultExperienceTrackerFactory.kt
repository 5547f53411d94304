package com.atlassian.mobilekit.module.analytics.atlassian

import android.content.Context
import com.atlassian.mobilekit.module.analytics.atlassian.experience.DefaultNestedExperienceCollection
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking

/**
 * Default experience tracker factory.
 */
object DefaultExperienceTrackerFactory : ExperienceTrackerFactory {

    /**
     * Creates default experience tracker.
     *
     * @param context Android context.
     * @param analyticsTracking Analytics tracking instance.
     * @param defaultScreenTrackingAttributes Default attributes which are stored in cache and
     * automatically added to all performance tracking events.
     */
    override fun create(
        context: Context,
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, Any>
    ): ExperienceTracker =
        ExperienceTrackerFactory.create(
            context,
            analyticsTracking,
            DefaultNestedExperienceCollection(),
            defaultScreenTrackingAttributes
        )

    /**
     * Creates platform concurrent tracker instance.
     *
     * @param context android context.
     * @param analyticsTracking analytics tracking instance.
     * @param defaultScreenTrackingAttributes default screen tracking attributes.
     * @param concurrentExperienceTrackerListener concurrent experience tracker listener.
     */
    override fun createPlatformConcurrentTracker(
        context: Context,
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, Any>,
        concurrentExperienceTrackerListener: ConcurrentExperienceTrackerListener?
    ): ConcurrentExperienceTracker =
        ExperienceTrackerFactory.createPlatformConcurrentTracker(
            context,
            analyticsTracking,
            defaultScreenTrackingAttributes,
            concurrentExperienceTrackerListener,
            { true }
        )

}
