/*
 * Retrofit interface for a single GraphQL endpoint. Every method posts a form-encoded query field
 * to the relative path graphql and emits the parsed Response, each wrapping a different result
 * type. Callers build the query text themselves.
 */
package com.atlassian.mobilekit.module.directory;

import com.atlassian.mobilekit.module.directory.gql.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Single;

public interface DirectoryApi {
    public static final String GRAPHQL = "graphql";

    @FormUrlEncoded
    @POST("graphql")
    Single<Response<PresenceBulkResult>> bulkPresence(@Field("query") String query);

    @FormUrlEncoded
    @POST("graphql")
    Single<Response<ProfileData>> queryUser(@Field("query") String query);

    @FormUrlEncoded
    @POST("graphql")
    Single<Response<SearchResult>> search(@Field("query") String query);

    @FormUrlEncoded
    @POST("graphql")
    Single<Response<RoomSearchResult>> searchRooms(@Field("query") String query);

    @FormUrlEncoded
    @POST("graphql")
    Single<Response<UserSearchData>> searchUsers(@Field("query") String query);
}
