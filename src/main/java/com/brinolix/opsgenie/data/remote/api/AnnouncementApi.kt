/*
 * Fetches announcements as a list and marks a single one as read by its id.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.domain.model.Announcement

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AnnouncementApi {

    @GET("mobileApiV2/announcement/announcements")
    fun announcements(): Single<List<Announcement>>

    /**
     * The id is substituted into the path segment, and Completable reports only success or
     * failure.
     */
    @POST("mobileApiV2/announcement/{announcementId}/read")
    fun markAnnouncementAsRead(@Path("announcementId") announcementId: String): Completable

}
