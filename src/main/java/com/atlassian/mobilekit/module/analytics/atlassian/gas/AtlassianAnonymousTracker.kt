/*
 * Wraps an AnonymousTracking so that every tracker derived from it keeps the same EMAU trackers
 * and default screen attributes. Each builder-style call (addUser, addProperties, addDestinations,
 * replacing, alias, group) forwards to the wrapped tracker and wraps the result in a new instance,
 * so callers must keep the returned value. addUser is the move to user tracking: the user tracker
 * from the wrapped object, the EMAU list, the identifier, the attributes and the policy are handed
 * to AtlassianUserTracker. Event, product, alias and group reads go straight to the wrapped
 * tracker, while apdex publishing goes through a lazily built delegate bound to this instance.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.gas

import com.atlassian.mobilekit.ExperimentalMobileKitApi
import com.atlassian.mobilekit.module.analytics.atlassian.ApdexPublisherDelegate
import com.atlassian.mobilekit.module.analytics.atlassian.EMAUEventTracking
import com.atlassian.mobilekit.module.analytics.atlassian.tracking.AtlassianScreenTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.ApdexMetadata
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

/**
 * The three constructor values are the whole state and are carried unchanged into every derived
 * wrapper; defaultScreenTrackingAttributes may be null and is passed on as it is.
 */
public class AtlassianAnonymousTracker(
  private val anonymousTracking: AnonymousTracking,
  private val emauEventTrackers: List<EMAUEventTracking>,
  private val defaultScreenTrackingAttributes: Map<String, Any>?
) : AtlassianAnonymousTracking {
  /**
   * Built on the first publish call and reused afterwards; derived trackers are new objects, so
   * each one builds its own delegate bound to itself.
   */
  private val apdexPublishing: ApdexPublisherDelegate by lazy {
    ApdexPublisherDelegate(this)
  }

  /**
   * The policy identifier goes both to the wrapped addUser and to AtlassianUserTracker, whose
   * constructor applies it to the user tracker once more through replacing.
   */
  override fun addUser(userIdentifier: UserIdentifier, dataUsePolicyIdentifier: DataUsePolicyIdentifier): AtlassianUserTracking {
    val anonymousTrackerUser = anonymousTracking.addUser(userIdentifier, dataUsePolicyIdentifier)

    return AtlassianUserTracker(
      anonymousTrackerUser,
      emauEventTrackers,
      userIdentifier,
      defaultScreenTrackingAttributes,
      dataUsePolicyIdentifier
    )
  }

  /**
   * Only the call on anonymousTracking differs from the first overload, so the tenant lives in the
   * wrapped user tracker and AtlassianUserTracker never sees it.
   */
  override fun addUser(
    userIdentifier: UserIdentifier,
    tenant: String,
    dataUsePolicyIdentifier: DataUsePolicyIdentifier
  ): AtlassianUserTracking {
    val anonymousTrackerUser = anonymousTracking.addUser(userIdentifier, tenant, dataUsePolicyIdentifier)

    return AtlassianUserTracker(
      anonymousTrackerUser,
      emauEventTrackers,
      userIdentifier,
      defaultScreenTrackingAttributes,
      dataUsePolicyIdentifier
    )
  }

  /**
   * Same wrapping as the other overloads; the tenant and the GASv3 tenant identifier reach only
   * the wrapped addUser.
   */
  override fun addUser(
    userIdentifier: UserIdentifier,
    tenant: String,
    gasV3TenantIdentifier: GASv3TenantIdentifier,
    dataUsePolicyIdentifier: DataUsePolicyIdentifier
  ): AtlassianUserTracking {
    val anonymousTrackerUser = anonymousTracking.addUser(
      userIdentifier,
      tenant,
      gasV3TenantIdentifier,
      dataUsePolicyIdentifier
    )

    return AtlassianUserTracker(
      anonymousTrackerUser,
      emauEventTrackers,
      userIdentifier,
      defaultScreenTrackingAttributes,
      dataUsePolicyIdentifier
    )
  }

  /**
   * This wrapper keeps pointing at its old anonymousTracking, so the added properties only take
   * effect through the returned tracker.
   */
  override fun addProperties(properties: Map<String, Any>): AtlassianAnonymousTracking {
    val anonymousTrackerWithAttributes = anonymousTracking.addProperties(properties)

    return AtlassianAnonymousTracker(anonymousTrackerWithAttributes, emauEventTrackers, defaultScreenTrackingAttributes)
  }

  /**
   * As with addProperties, the destinations apply only to the returned wrapper.
   */
  override fun addDestinations(destinations: Set<Destination>): AtlassianAnonymousTracking {
    val anonymousTrackerWithDestination = anonymousTracking.addDestinations(destinations)

    return AtlassianAnonymousTracker(
      anonymousTrackerWithDestination,
      emauEventTrackers,
      defaultScreenTrackingAttributes
    )
  }

  /**
   * The EMAU trackers and default attributes stay the same when the product changes.
   */
  override fun replacing(product: Product): AtlassianAnonymousTracking {
    val anonymousTrackerWithProduct = anonymousTracking.replacing(product)

    return AtlassianAnonymousTracker(anonymousTrackerWithProduct, emauEventTrackers, defaultScreenTrackingAttributes)
  }

  /**
   * Anonymous events skip the EMAU trackers and go straight to the wrapped tracker.
   */
  override fun track(eventName: String, properties: Map<String, Any>?) {
    anonymousTracking.track(eventName, properties)
  }

  override fun product(): Product {
    return anonymousTracking.product()
  }

  /**
   * Passes this wrapper rather than the wrapped tracker, together with the default attributes,
   * which may be null.
   */
  override fun screenTracker(screen: String): AtlassianScreenTracking {
    return AtlassianScreenTracker(this, screen, defaultScreenTrackingAttributes)
  }

  /**
   * The first call here creates the delegate.
   */
  override fun publish(timedEvent: TimedEvent, apdexMeta: ApdexMetadata) {
    apdexPublishing.publish(timedEvent, apdexMeta)
  }

  /**
   * Returns a copy of this tracker with the given alias added.
   *
   * @param key the alias key
   * @param value the alias value
   * @return the updated tracking
   */
  public override fun alias(key: String, value: String): AtlassianAnonymousTracker {
    val trackerWithAlias = anonymousTracking.alias(key, value)

    return AtlassianAnonymousTracker(trackerWithAlias, emauEventTrackers, defaultScreenTrackingAttributes)
  }

  /**
   * Read from the wrapped tracker on each access; aliases added later through alias() live in new
   * wrappers and do not show up here.
   */
  @ExperimentalMobileKitApi
  public override val aliases: Map<String, String>
    get() = anonymousTracking.aliases

  /**
   * Returns a copy of this tracker with the given group added.
   *
   * @param key the group key
   * @param value the group value
   * @return the updated tracking
   */
  public override fun group(key: String, value: String): AtlassianAnonymousTracker {
    val trackerWithGroup = anonymousTracking.group(key, value)

    return AtlassianAnonymousTracker(trackerWithGroup, emauEventTrackers, defaultScreenTrackingAttributes)
  }

  @ExperimentalMobileKitApi
  public override val groups: Map<String, String>
    get() = anonymousTracking.groups
}
