/*
 * Declares the emoji HTTP endpoints for Retrofit, with paths resolved against the service base
 * URL. The same {cloudId}/{query} lookup appears twice: once as an async future, which needs
 * FutureCallAdapterFactory registered, and once as a Call for blocking execution.
 */
package com.atlassian.mobilekit.module.emoji.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EmojiService {
    @GET("{cloudId}/{query}")
    SimpleCompletableFuture<EmojiResponse> fetchByIdOrShortname(
            @Path("cloudId") String cloudId,
            @Path("query") String idOrShortname
    );

    @GET("{cloudId}/{query}")
    Call<EmojiResponse> queryByIdOrShortname(
            @Path("cloudId") String cloudId,
            @Path("query") String idOrShortname
    );

    @GET("{cloudId}/site")
    Call<EmojiResponse> siteEmojis(
            @Path("cloudId") String cloudId,
            @Query("scale") String scale
    );

    /**
     * The only endpoint not scoped by cloudId, so standard emojis are shared across sites.
     */
    @GET("standard")
    Call<EmojiResponse> standardEmojis(
            @Query("scale") String scale,
            @Query("preferredRepresentation") String preferredRepresentation
    );

    /**
     * Returns media access details on their own, without any emoji list.
     */
    @GET("{cloudId}/site/token/read")
    Call<MediaInfo> refreshMediaInfo(
            @Path("cloudId") String cloudId
    );
}
