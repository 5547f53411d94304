/*
 * Implements UserRepository by handing each call to a UserApi service created once, at
 * construction, from the authenticated Retrofit. Anvil binds it into AuthScope, and
 * AuthenticatedScope keeps one instance per scope. Most methods return the service's Single or
 * Completable unchanged. A few adapt the results: unmute reduces a response map to a Boolean and
 * accounts unwraps a list. Others adapt the arguments: addForwarding splits dates into string
 * fields, and several methods pass their parameters in a different order. No state is kept apart
 * from the service.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.UserApi
import com.brinolix.opsgenie.data.util.create
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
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
import com.brinolix.opsgenie.domain.repository.UserRepository
import com.brinolix.opsgenie.util.extentions.components
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import retrofit2.Retrofit

@ContributesBinding(scope = AuthScope::class)
@AuthenticatedScope
class UserDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit
) : UserRepository {

    /**
     * The service is created when the object is constructed, so the Retrofit passed in must
     * already be configured.
     */
    private val userApi: UserApi = retrofit.create()

    override fun userInformation(): Single<UserInformation> {
        return userApi.userInformation()
    }

    override fun listDestinationsAndRules(userId: String): Single<ListDestinationsAndRules> {
        return userApi.listDestinationsAndRules(userId)
    }

    override fun mute(minutes: Int): Single<Mute> {
        return userApi.mute(minutes)
    }

    override fun unmute(): Single<Boolean> {
        // The answer is true only when the map's "success" entry is an actual Boolean true. A
        // missing key, a null, or a non-Boolean value such as the string "true" all give false.
        return userApi.unmute().map { it["success"] as? Boolean ?: false }
    }

    override fun forwardingsAddedByMe(): Single<ForwardingList> {
        return userApi.forwardingsAddedByMe()
    }

    override fun forwardingsAddedToMe(): Single<ForwardingList> {
        return userApi.forwardingsAddedToMe()
    }

    override fun addMobileDestination(
        packageName: String,
        deviceName: String,
        devicePlatform: String,
        pushToken: String
    ): Single<MobileDestination> {
        // The platform argument is always the fixed value "Android", and the final argument is
        // always null. Callers cannot set either one.
        return userApi.addMobileDestination("Android", packageName, deviceName, devicePlatform, pushToken, null)
    }

    override fun setMobileDestinationSound(contactId: String, sound: String): Completable {
        return userApi.setMobileDestinationSound(contactId, sound)
    }

    override fun updateMobileSoundOfRule(
        preferenceId: String,
        ruleId: String,
        sound: String,
        contactId: String
    ): Single<Preference> {
        // The service takes sound, ruleId, contactId, preferenceId, which is not the order of this
        // method's parameters. Any change here must follow UserApi's signature, or the values will
        // go to the wrong fields.
        return userApi.updateMobileSoundOfRule(sound, ruleId, contactId, preferenceId)
    }

    override fun addForwarding(userName: String, startDate: Date, endDate: Date): Single<Forwarding> {
        // Each date is split into year, month, day, hour and minute, and each part is sent as a
        // plain decimal string. A minute of 5 goes as "5", with no zero padding. The first
        // argument is always null.
        val startDateComponents = startDate.components
        val endDateComponents = endDate.components
        return userApi.addForwarding(
            null,
            userName,
            startDateComponents.year.toString(),
            startDateComponents.month.toString(),
            startDateComponents.dayOfMonth.toString(),
            startDateComponents.hourOfDay.toString(),
            startDateComponents.minute.toString(),
            endDateComponents.year.toString(),
            endDateComponents.month.toString(),
            endDateComponents.dayOfMonth.toString(),
            endDateComponents.hourOfDay.toString(),
            endDateComponents.minute.toString()
        )
    }

    override fun deleteForwarding(forwardingId: String): Completable {
        return userApi.deleteForwarding(forwardingId)
    }

    override fun enableRule(preferenceId: String, ruleId: String, enabled: Boolean): Completable {
        // Here too the service expects the rule id first and the preference id last, unlike this
        // method's parameters. The same applies to enablePreference and enableDestination below,
        // which put the flag first.
        return userApi.enableRule(ruleId, enabled, preferenceId)
    }

    override fun enablePreference(preferenceId: String, enabled: Boolean): Completable {
        return userApi.enablePreference(enabled, preferenceId)
    }

    override fun enableDestination(destinationId: String, enabled: Boolean): Single<Destination> {
        return userApi.enableDestination(enabled, destinationId)
    }

    /**
     * A null offset or keyword is passed through unchanged. Nothing here replaces it with a
     * default.
     */
    override fun listUsersPaginated(limit: Int, offset: Int?, keyword: String?): Single<UserList> {
        return userApi.listUsersPaginated(limit, offset, keyword)
    }

    override fun userInfo(userId: String): Single<UserInfo> {
        return userApi.userInfo(userId)
    }

    /**
     * Emits only the accounts list taken from the response wrapper.
     */
    override fun accounts(): Single<List<RemoteAccount>> = userApi.accounts()
        .map { it.accounts }
}
