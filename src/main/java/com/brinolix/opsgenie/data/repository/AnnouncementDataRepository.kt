/*
 * Gives the signed-in part of the app its announcements by forwarding each call unchanged to a
 * Retrofit-generated AnnouncementApi, with no caching or mapping. Anvil binds it as the
 * AnnouncementRepository for AuthScope.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.AnnouncementApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.Announcement
import com.brinolix.opsgenie.domain.repository.AnnouncementRepository
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class AnnouncementDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit,
) : AnnouncementRepository {

    /**
     * Built once per repository instance from the authenticated Retrofit, so every request uses
     * that Retrofit's configuration.
     */
    private val announcementApi = retrofit.create(AnnouncementApi::class.java)

    override fun announcements(): Single<List<Announcement>> {
        return announcementApi.announcements()
    }

    override fun markAnnouncementAsRead(announcementId: String): Completable {
        return announcementApi.markAnnouncementAsRead(announcementId)
    }
}
