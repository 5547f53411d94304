/*
 * Turns each user directory lookup into a GraphQL query string and sends it through a Retrofit
 * client built for the "directory" service of the configured cloud. Each public method follows the
 * same path: a private builder assembles request objects into a query, the API call is subscribed
 * on the IO scheduler, the response is mapped to its data payload, and the result comes back as a
 * blocking Future. The search variants differ only in the filters they put on the request.
 */
package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.directory.gql.Empty
import com.atlassian.mobilekit.module.directory.gql.Entity
import com.atlassian.mobilekit.module.directory.gql.Function
import com.atlassian.mobilekit.module.directory.gql.GraphQlExpression
import com.atlassian.mobilekit.module.directory.gql.GraphQlPagedRequest
import com.atlassian.mobilekit.module.directory.gql.NameValue
import com.atlassian.mobilekit.module.directory.gql.PlainValue
import com.atlassian.mobilekit.module.directory.gql.StringValue
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.directory.model.User
import com.google.gson.Gson
import java.util.concurrent.Future
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.schedulers.Schedulers

open class UserDirectoryServiceImpl(
    protected val cloudConfig: CloudConfig,
    protected val productId: String? = null
) : UserDirectoryService {

    /**
     * Built once per instance from cloudConfig. Gson converts response bodies, and the RxJava
     * adapter lets DirectoryApi methods return observables that the methods below map and block
     * on.
     */
    protected val api: DirectoryApi = Retrofit.Builder()
        .baseUrl(cloudConfig.baseUrl.createServiceBaseUrl("directory"))
        .client(cloudConfig.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(DirectoryApi::class.java)

    /**
     * Wraps the host string in BaseUrl and delegates to the primary constructor, so every
     * constructor ends up with one CloudConfig.
     */
    @Deprecated(message = "Usage of String baseUrl has been deprecated, use BaseUrl instead.", replaceWith = ReplaceWith("UserDirectoryServiceImpl(CloudConfig(client, BaseUrl(host), cloudId))", "com.atlassian.mobilekit.fabric.common.BaseUrl", "com.atlassian.mobilekit.fabric.common.CloudConfig"))
    constructor(client: OkHttpClient, cloudId: String, host: String, productId: String? = null) : this(
        CloudConfig(client, BaseUrl(host), cloudId),
        productId
    )

    /**
     * Same as above, except the host is already a BaseUrl.
     */
    @Deprecated(message = "CloudConfig should be used to encapsulate service configuration", replaceWith = ReplaceWith("UserDirectoryServiceImpl(CloudConfig(client, host, cloudId))", "com.atlassian.mobilekit.fabric.common.CloudConfig"))
    constructor(client: OkHttpClient, cloudId: String, host: BaseUrl, productId: String? = null) : this(
        CloudConfig(client, host, cloudId),
        productId
    )

    /**
     * Calling get() on the returned Future blocks the caller until the request on the IO thread
     * finishes, and any error from the call or the mapping surfaces through get().
     */
    override fun getUser(userId: String): Future<Profile> =
        api.queryUser(getProfileQuery(userId, cloudConfig.cloudId)).subscribeOn(Schedulers.io()).map {
            it.data.user
        }.toBlocking().toFuture()

    override fun searchUsers(query: String, first: Int, offset: Int): Future<List<User>> =
        api.searchUsers(getUserSearchQuery(query, first, offset)).subscribeOn(Schedulers.io()).map {
            it.data.users
        }.toBlocking().toFuture()

    /**
     * Same as searchUsers, except the query carries excludeInactive set to true.
     */
    override fun searchActiveUsers(query: String, first: Int, offset: Int): Future<List<User>> =
            api.searchUsers(getActiveUserSearchQuery(query, first, offset)).subscribeOn(Schedulers.io()).map {
                it.data.users
            }.toBlocking().toFuture()

    /**
     * Each entry of booleanFilters is sent as one filter argument on the search request.
     */
    override fun searchUsers(
        query: String,
        first: Int,
        offset: Int,
        booleanFilters: Map<String, Boolean>
    ): Future<List<User>> =
        api.searchUsers(getUserSearchQuery(query, first, offset, booleanFilters)).subscribeOn(Schedulers.io()).map {
            it.data.users
        }.toBlocking().toFuture()

    /**
     * Puts a profile request and a presence request for the same user and cloud under one root
     * entity, so a single call returns both. productId, which may be null, goes only to the
     * presence part.
     */
    private fun getProfileQuery(userId: String, cloudId: String): String {
        val profile = ProfileRequest(userId, cloudId).let {
            it.addField(
                "fullName",
                "nickname",
                "email",
                "title",
                "timezone",
                "locale",
                "preferredLanguage",
                "location",
                "companyName",
                "department",
                "position",
                "isBot",
                "isNotMentionable"
            )
            // Asks for the avatar URL at size 500, passing the number as the string "500".
            it.addField(Function.func("avatarUrl", "size", 500.toString()))
            // Exposes localTime formatted with the DD/MM/YYYY pattern under the name
            // timeFormatted.
            it.addField(
                NameValue(
                    "timeFormatted",
                    Function("localTime", NameValue("format", StringValue("DD/MM/YYYY")))
                )
            )
            it
        }

        return Entity(Empty.EMPTY).run {
            addField(profile)
            addField(PresenceRequest(userId, cloudId, productId))
            query
        }
    }

    private fun getUserSearchQuery(queryString: String, first: Int, offset: Int): String {
        val userSearchQuery = UserSearchRequest(cloudConfig.cloudId, queryString, first, offset)
        return composeUserSearchQuery(userSearchQuery)
    }

    private fun getActiveUserSearchQuery(queryString: String, first: Int, offset: Int): String {
        val userSearchQuery = UserSearchRequest(cloudConfig.cloudId,
            queryString, first, offset,
            mutableMapOf<String, GraphQlExpression>(FILTER_EXCLUDE_INACTIVE to PlainValue(true)))
        return composeUserSearchQuery(userSearchQuery)
    }

    private fun getUserSearchQuery(queryString: String, first: Int, offset: Int,
                                    booleanFilters: Map<String, Boolean>): String {
        // The LinkedHashMap keeps the caller's iteration order, so the filters appear in that
        // order. For example, {excludeInactive=false} becomes excludeInactive → PlainValue(false).
        val bfs: MutableMap<String, GraphQlExpression> = LinkedHashMap(booleanFilters.size)
        booleanFilters.forEach { (k: String, v: Boolean) -> bfs[k] = PlainValue(v) }
        val userSearchQuery = UserSearchRequest(cloudConfig.cloudId, queryString, first, offset, bfs)
        return composeUserSearchQuery(userSearchQuery)
    }

    /**
     * Adds the shared user field list and a nested privacy entity with its level field to the
     * request, then wraps the request in a root entity and returns its query string. addField
     * changes the request it is given, and each caller passes a freshly built UserSearchRequest,
     * so the fields are added only once per query.
     */
    private fun composeUserSearchQuery(userSearchQuery: GraphQlPagedRequest): String {
        return userSearchQuery.run {
            addField(
                "isCurrentUser",
                "fullName",
                "nickname",
                "email",
                "title",
                "timezone",
                "location",
                "companyName",
                "department",
                "position",
                "avatarUrl",
                "isBot",
                "isNotMentionable"
            )
            addField(Entity("privacy", Empty.EMPTY).also { it.addField("level") })
            Entity(Empty.EMPTY).run {
                addField(userSearchQuery)
                query
            }
        }
    }

    companion object {
        /**
         * Filter name that searchActiveUsers sends with the value true.
         */
        private const val FILTER_EXCLUDE_INACTIVE = "excludeInactive"
    }
}
