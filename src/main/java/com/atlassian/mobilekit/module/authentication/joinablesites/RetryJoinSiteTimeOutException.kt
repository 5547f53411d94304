/*
 * Exception that keeps the Retrofit Response that led to the join timeout.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

import retrofit2.Response

class RetryJoinSiteTimeOutException(val response: Response<*>) : RuntimeException("Join Site timing out ")
