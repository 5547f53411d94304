/*
 * Retrofit endpoint that posts a recommendations query and emits one MentionsResponse through an
 * RxJava Single.
 */
package com.atlassian.mobilekit.module.mentions.rest

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Single

interface FabricMentionService {
    @POST("api/v1/recommendations")
    fun recommendations(@Body recommendationsBody: RecommendationsBody): Single<MentionsResponse>
}
