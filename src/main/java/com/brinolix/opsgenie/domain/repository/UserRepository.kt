/*
 * Covers the current user's accounts, contact destinations, notification preferences and rules,
 * forwardings, mute state and user lookups, each as an RxJava Single or Completable. Forwardings
 * are split into those the user created and those that target the user, and deleteForwarding
 * removes one by id. Mobile destinations carry a push token and per-contact sound settings.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.Destination
import com.brinolix.opsgenie.domain.model.Forwarding
import com.brinolix.opsgenie.domain.model.ForwardingList
import com.brinolix.opsgenie.domain.model.ListDestinationsAndRules
import com.brinolix.opsgenie.domain.model.MobileDestination
import com.brinolix.opsgenie.domain.model.Mute
import com.brinolix.opsgenie.domain.model.Preference
import com.brinolix.opsgenie.domain.model.RemoteAccount
import com.brinolix.opsgenie.domain.model.UserInfo
import com.brinolix.opsgenie.domain.model.UserInformation
import com.brinolix.opsgenie.domain.model.UserList
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

interface UserRepository {
    fun accounts(): Single<List<RemoteAccount>>
    fun addForwarding(userName: String, startDate: Date, endDate: Date): Single<Forwarding>
    fun addMobileDestination(packageName: String, deviceName: String, devicePlatform: String, pushToken: String): Single<MobileDestination>
    fun deleteForwarding(forwardingId: String): Completable
    fun enableDestination(destinationId: String, enabled: Boolean): Single<Destination>
    fun enablePreference(preferenceId: String, enabled: Boolean): Completable
    fun enableRule(preferenceId: String, ruleId: String, enabled: Boolean): Completable
    fun forwardingsAddedByMe(): Single<ForwardingList>
    fun forwardingsAddedToMe(): Single<ForwardingList>
    fun listDestinationsAndRules(userId: String): Single<ListDestinationsAndRules>
    /**
     * Limit is required, while offset and keyword are nullable, so first-page and unfiltered
     * requests are left to the implementation.
     */
    fun listUsersPaginated(limit: Int, offset: Int?, keyword: String?): Single<UserList>
    /**
     * Unlike PushNotificationRepository.mute, minutes has no default here.
     */
    fun mute(minutes: Int): Single<Mute>
    fun setMobileDestinationSound(contactId: String, sound: String): Completable
    /**
     * Emits a Boolean rather than a Mute, unlike mute.
     */
    fun unmute(): Single<Boolean>
    fun updateMobileSoundOfRule(preferenceId: String, ruleId: String, sound: String, contactId: String): Single<Preference>
    fun userInfo(userId: String): Single<UserInfo>
    fun userInformation(): Single<UserInformation>
}
