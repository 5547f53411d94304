/*
 * Predicates that classify a Throwable by its OGExceptionType; any Throwable that is not an
 * OGException yields false. Status-code checks apply only to the Api type.
 */
package com.brinolix.opsgenie.base.util.extentions

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.data.remote.exception.OGExceptionType

fun Throwable.isInternetConnectionOrTimeoutException() =
    (this is OGException) && (this.type == OGExceptionType.InternetConnection || this.type == OGExceptionType.Timeout)

fun Throwable.isForceUpdateException(): Boolean =
    (this is OGException) && this.type == OGExceptionType.ForceUpdate

fun Throwable.isTokenExpireException(): Boolean =
    (this is OGException) && this.type == OGExceptionType.TokenExpire

/**
 * The Api check smart-casts type so statusCode can be read; an Api type with 404 matches only this
 * predicate, not the 400, 401 or 403 ones.
 */
fun Throwable.isNotFoundException(): Boolean =
    (this is OGException) && (this.type is OGExceptionType.Api) && this.type.statusCode == 404

fun Throwable.isBadRequestException(): Boolean =
    (this is OGException) && (this.type is OGExceptionType.Api) && this.type.statusCode == 400

fun Throwable.isUnAuthorizedException(): Boolean =
    (this is OGException) && (this.type is OGExceptionType.Api) && this.type.statusCode == 401

fun Throwable.isForbiddenException(): Boolean =
    (this is OGException) && (this.type is OGExceptionType.Api) && this.type.statusCode == 403

/**
 * Empty string when there is no localized message.
 */
val Throwable.safeLocalizedMessage: String
    get() = this.localizedMessage ?: ""
