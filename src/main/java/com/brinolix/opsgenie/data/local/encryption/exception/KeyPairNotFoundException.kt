/*
 * Thrown when an expected key pair cannot be found, optionally wrapping the cause.
 */
package com.brinolix.opsgenie.data.local.encryption.exception

class KeyPairNotFoundException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
