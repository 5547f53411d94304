/*
 * Declares the account operations that login flows use: deleting an account or checking whether it
 * can be closed, reporting delete errors, reading token info, joining a site, and fetching the
 * user profile, joinable sites and accessible products. The two delete calls are suspend
 * functions, while the others return RxJava 1 Single, Completable or Observable values. Each call
 * takes a UseCaseContext, and all but the delete calls and error reporting default it to
 * defaultContext, which tags the call with an auth screen value meaning the call does not come
 * from a screen.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.DeleteAccountAPIResult
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single

/**
 * A use case class for login related stuff.
 */
interface LoginUseCase {

    suspend fun performDeleteAccount(
        baseUrl: String,
        accountId: String,
        authToken: AuthToken,
        useCaseContext: UseCaseContext,
    ): DeleteAccountAPIResult

    suspend fun canCloseAccount(
        baseUrl: String,
        accountId: String,
        authToken: AuthToken,
        locale: String,
        useCaseContext: UseCaseContext,
    ): DeleteAccountAPIResult

    fun reportDeleteAccountError(validationError: ValidationError, useCaseContext: UseCaseContext)

    fun getTokenInfo(
        baseUrl: String,
        token: String,
        useCaseContext: UseCaseContext = defaultContext,
    ): Single<TokenInfoResponse>

    fun joinSite(
        baseUrl: String,
        authToken: AuthToken,
        cloudId: String,
        scheduler: Scheduler,
        useCaseContext: UseCaseContext = defaultContext,
    ): Completable

    fun getProfileForUser(
        baseUrl: String,
        authToken: AuthToken,
        useCaseContext: UseCaseContext = defaultContext,
    ): Observable<UserProfileResponse>

    fun getJoinableSites(
        baseUrl: String,
        authToken: AuthToken,
        products: List<String>,
        useCaseContext: UseCaseContext = defaultContext,
    ): Single<JoinableSites>

    /**
     * When callers leave out permissions, the request carries only the "write" permission.
     */
    fun getAccessibleProductsForUser(
        baseUrl: String,
        authToken: AuthToken,
        productIds: List<String>,
        permissions: List<String> = listOf("write"),
        useCaseContext: UseCaseContext = defaultContext,
    ): Observable<List<AuthProductV2>>

    companion object {

        // The companion object builds this once, and the same instance is used for every defaulted
        // useCaseContext argument.
        val defaultContext = UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_LOGIN_USE_CASE_NOT_A_SCREEN)
    }
}
