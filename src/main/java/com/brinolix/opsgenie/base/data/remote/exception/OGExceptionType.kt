/*
 * Closed set of failure kinds for OGException. Only Api carries data, a status code; the rest are
 * singleton objects.
 */
package com.brinolix.opsgenie.base.data.remote.exception

sealed class OGExceptionType {
    object None : OGExceptionType()
    object TokenExpire : OGExceptionType()
    class Api(val statusCode: Int) : OGExceptionType()
    object Timeout : OGExceptionType()
    object Request : OGExceptionType()
    object InternetConnection : OGExceptionType()
    object ForceUpdate : OGExceptionType()
}
