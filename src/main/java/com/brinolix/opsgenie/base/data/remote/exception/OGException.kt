/*
 * Exception carrying a message plus an OGExceptionType, which is None unless one is given.
 */
package com.brinolix.opsgenie.base.data.remote.exception

class OGException(
    message: String,
    val type: OGExceptionType = OGExceptionType.None
) : Exception(message)
