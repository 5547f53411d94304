/*
 * Exposes developer-settings diagnostics as a Flow: it takes the first AuthApi from the injected
 * Observable, follows that API's signed-in accounts stream, and turns each emission into a DevData
 * that bundles the accounts with analytics identifiers.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import android.content.Context
import com.atlassian.mobilekit.module.analytics.atlassian.AnalyticsIdentifiers
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianStableId
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianTrackingFactory
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.asFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import rx.Observable

class GetDevDataImpl @Inject constructor(
    private val authApi: Observable<AuthApi>,
    private val context: Context
) : GetDevData {

    /**
     * Fetched once on first use and then cached; it may be null, in which case deviceId and
     * anonymousId are null as well.
     */
    private val identifiers: AnalyticsIdentifiers? by lazy {
        AtlassianTrackingFactory.getIdentifiers()
    }

    /**
     * first() errors if the source completes without emitting an AuthApi, and any later AuthApi
     * emissions are ignored.
     */
    override operator fun invoke(): Flow<DevData> =
        authApi.first().toSingle().flatMapObservable { it.signedInAuthAccounts }
            .asFlow()
            .map {
                DevData(
                    stableId = AtlassianStableId(context).value,
                    deviceId = identifiers?.deviceId,
                    anonymousId = identifiers?.anonymousId,
                    accounts = it.values.toList(),
                    mkVersion = "46.10.0"
                )
            }
}
