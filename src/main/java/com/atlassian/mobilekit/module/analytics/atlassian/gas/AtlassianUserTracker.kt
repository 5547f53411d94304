/*
 * Wraps a UserTracking for one user, carrying the EMAU trackers, the user identifier, the default
 * screen attributes and a data use policy. The constructor reapplies the policy to the tracker it
 * receives, so the wrapped tracker always uses this instance's policy, whatever policy it came
 * with. Builder calls forward to the wrapped tracker and return new instances carrying all four
 * other values, while track, product, aliases and groups read from it directly. startUIViewedEvent
 * and stopUIViewedEvent fan out to every EMAU tracker, and the start call passes the user,
 * product, policy, aliases and groups as they are at that moment.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.gas

import com.atlassian.mobilekit.ExperimentalMobileKitApi
import com.atlassian.mobilekit.module.analytics.atlassian.ApdexPublisherDelegate
import com.atlassian.mobilekit.module.analytics.atlassian.EMAUEventTracking
import com.atlassian.mobilekit.module.analytics.atlassian.tracking.AtlassianScreenTracker
import com.atlassian.mobilekit.module.analytics.atlassian.tracking.AtlassianUserScreenTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.ApdexMetadata
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserScreenTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserTracking
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

/**
 * The userTracker parameter is not stored as it is; the property of the same name below holds the
 * copy with the policy applied.
 */
public class AtlassianUserTracker(
  userTracker: UserTracking,
  private val emauEventTrackers: List<EMAUEventTracking>,
  private val userIdentifier: UserIdentifier,
  private val defaultScreenTrackingAttributes: Map<String, Any>?,
  private val dataUsePolicyIdentifier: DataUsePolicyIdentifier
) : AtlassianUserTracking {
  /**
   * Example: given a tracker with policy A and dataUsePolicyIdentifier B, the stored tracker is
   * userTracker.replacing(B), so events carry B.
   */
  private val userTracker = userTracker.replacing(dataUsePolicyIdentifier = dataUsePolicyIdentifier)

  /**
   * Created on the first publish call; each copy made by the builder methods gets its own delegate
   * bound to itself.
   */
  private val apdexPublishing: ApdexPublisherDelegate by lazy {
    ApdexPublisherDelegate(this)
  }

  /**
   * This instance keeps its old userTracker, so the properties apply only through the returned
   * tracker.
   */
  override fun addProperties(properties: Map<String, Any>): AtlassianUserTracking {
    val userTrackerWithAttributes = userTracker.addProperties(properties)

    return AtlassianUserTracker(
      userTrackerWithAttributes,
      emauEventTrackers,
      userIdentifier,
      defaultScreenTrackingAttributes,
      dataUsePolicyIdentifier
    )
  }

  override fun addDestinations(destinations: Set<Destination>): AtlassianUserTracking {
    val userTrackerWithDestination = userTracker.addDestinations(destinations)

    return AtlassianUserTracker(
      userTrackerWithDestination,
      emauEventTrackers,
      userIdentifier,
      defaultScreenTrackingAttributes,
      dataUsePolicyIdentifier
    )
  }

  /**
   * The user identifier and policy carry over; only the wrapped tracker's product changes.
   */
  override fun replacing(product: Product): AtlassianUserTracking {
    val userTrackerWithProduct = userTracker.replacing(product)

    return AtlassianUserTracker(
      userTrackerWithProduct,
      emauEventTrackers,
      userIdentifier,
      defaultScreenTrackingAttributes,
      dataUsePolicyIdentifier
    )
  }

  /**
   * Passes userTracker unchanged because the new instance's constructor calls replacing with the
   * new policy.
   */
  override fun replacing(dataUsePolicyIdentifier: DataUsePolicyIdentifier): AtlassianUserTracking {
    return AtlassianUserTracker(
      userTracker,
      emauEventTrackers,
      userIdentifier,
      defaultScreenTrackingAttributes,
      dataUsePolicyIdentifier
    )
  }

  /**
   * Returns a copy of this tracker with the given alias added.
   *
   * @param key the alias key
   * @param value the alias value
   * @return the updated tracking
   */
  override fun alias(key: String, value: String): AtlassianUserTracking {
    val trackerWithAlias = userTracker.alias(key, value)

    return AtlassianUserTracker(
      trackerWithAlias,
      emauEventTrackers,
      userIdentifier,
      defaultScreenTrackingAttributes,
      dataUsePolicyIdentifier
    )
  }

  /**
   * Returns a copy of this tracker with the given group added.
   *
   * @param key the group key
   * @param value the group value
   * @return the updated tracking
   */
  override fun group(key: String, value: String): AtlassianUserTracking {
    val trackerWithGroup = userTracker.group(key, value)

    return AtlassianUserTracker(
      trackerWithGroup,
      emauEventTrackers,
      userIdentifier,
      defaultScreenTrackingAttributes,
      dataUsePolicyIdentifier
    )
  }

  /**
   * Sent with the policy the constructor applied to userTracker.
   */
  override fun track(eventName: String, properties: Map<String, Any>?) {
    userTracker.track(eventName, properties)
  }

  override fun product(): Product {
    return userTracker.product()
  }

  /**
   * Product, aliases and groups are read at call time, so trackers derived afterwards do not
   * change a session that is already started; an empty EMAU list makes this do nothing.
   */
  override fun startUIViewedEvent(properties: Map<String, Any>) {
    emauEventTrackers.forEach {
      it.startTrackingEMAU(userIdentifier, product(), properties, dataUsePolicyIdentifier, aliases, groups)
    }
  }

  /**
   * Starts the same EMAU tracking with no extra properties.
   */
  override fun startUIViewedEvent() {
    startUIViewedEvent(emptyMap())
  }

  /**
   * Takes no arguments and calls every EMAU tracker in list order; an empty list makes this do
   * nothing.
   */
  override fun stopUIViewedEvent() {
    emauEventTrackers.forEach {
      it.stopTrackingEMAU()
    }
  }

  /**
   * Read from the wrapped tracker on each access; this is also what startUIViewedEvent passes to
   * the EMAU trackers.
   */
  @ExperimentalMobileKitApi
  override val aliases: Map<String, String>
    get() = userTracker.aliases

  @ExperimentalMobileKitApi
  override val groups: Map<String, String>
    get() = userTracker.groups

  /**
   * Passes this user tracker, not the wrapped one, as the tracker behind the screen.
   */
  override fun screenTracker(screen: String): AtlassianScreenTracking {
    return AtlassianScreenTracker(this, screen, defaultScreenTrackingAttributes)
  }

  /**
   * Same inputs as screenTracker, but builds the user-level screen tracker.
   */
  override fun userScreenTracker(screen: String): AtlassianUserScreenTracking {
    return AtlassianUserScreenTracker(this, screen, defaultScreenTrackingAttributes)
  }

  /**
   * The delegate is bound to this user tracker, not to the anonymous one it came from.
   */
  override fun publish(timedEvent: TimedEvent, apdexMeta: ApdexMetadata) {
    apdexPublishing.publish(timedEvent, apdexMeta)
  }
}
